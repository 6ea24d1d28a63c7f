package api

/** TransactionsResponse under the name this package's importers use (app.solana.model.TransactionsResponse). */
typealias TransactionsResponse = app.solana.model.TransactionsResponse
