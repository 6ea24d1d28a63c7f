package app.wallet.operations

/** The asset's available actions under the name the wallet details list imports (operations.AvailableOperations). */
typealias AvailableOperations = operations.AvailableOperations
