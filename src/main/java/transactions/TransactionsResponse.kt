package transactions

/** TransactionsResponse under the name this package's importers use (app.solana.model.TransactionsResponse). */
typealias TransactionsResponse = app.solana.model.TransactionsResponse
