package assetevents

/** Sets the asset that an asset lookup found (app.rx3.SendResultConsumer). */
class SetAssetEvent(val asset: Any)
