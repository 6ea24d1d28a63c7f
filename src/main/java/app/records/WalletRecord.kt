package app.records

/** A stored asset row as the wallet repository's mapper reads it (payment.RequestHandler kind 6): db.AssetInfo. */
typealias WalletRecord = db.AssetInfo
