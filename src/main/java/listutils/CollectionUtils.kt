package listutils

/** The list helpers of app.shimmer, under the package tx.WalletTransactionHelper imports them from. */
typealias CollectionUtils = app.shimmer.CollectionUtils
