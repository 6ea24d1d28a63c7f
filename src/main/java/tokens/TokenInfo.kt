package tokens

/** A stored asset row (db.AssetInfo) under the name app.wallet5.WalletHelper matches the exchange's currencies against. */
typealias TokenInfo = db.AssetInfo
