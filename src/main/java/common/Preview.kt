package common

/** A value loaded in the background, under the name tx.WalletTransactionHelper gives it (kinds 2 and 8). */
typealias Preview<T> = app.common.Loadable<T>
