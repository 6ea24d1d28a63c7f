package account

/** BlockInfo under the name this package's importers use (app.solana.model.BlockInfo). */
typealias BlockInfo = app.solana.model.BlockInfo
