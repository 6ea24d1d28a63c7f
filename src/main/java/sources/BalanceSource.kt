package sources

/** Relays read as streams (app.rx.ObservableUtil), under the name tx.WalletTransactionHelper kind 3 calls them by. */
typealias BalanceSource = app.rx.ObservableUtil
