package app.fee

/** A fee as its one-item list (CollectionUtils.of), under the name app.wallet.details.WalletRefreshCallbacks gives it. */
typealias FeeResults = app.shimmer.CollectionUtils
