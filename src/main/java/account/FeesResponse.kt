package account

/** FeesResponse under the name this package's importers use (app.solana.model.FeesResponse). */
typealias FeesResponse = app.solana.model.FeesResponse
