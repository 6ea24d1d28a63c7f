package app.asset.db

/**
 * A stored asset row (the `assets` table joined with its appearance), under the name the buy-order and
 * rate steps read it by (app.wallet.litecoin.LtcSyncLambdas kind 2, LtcSyncFunctions kind 2).
 */
typealias AssetEntity = db.AssetInfo
