package mapper

/** The mapper the EVM gateway's provider hands in at this place (app.mapping.AssetMapper); the gateway calls none of it. */
typealias InternalTransactionMapper = app.mapping.AssetMapper
