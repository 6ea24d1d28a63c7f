package walletdetails

/** ErrorConsumer under the name this package's importers use (app.wallet.sync.ErrorConsumer). */
typealias ErrorConsumer = app.wallet.sync.ErrorConsumer
