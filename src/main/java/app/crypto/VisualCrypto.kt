package app.crypto

/**
 * The crypto an asset screen shows as picked by the user (app.asset2.AssetScreen.selectAsset hands it to the model's
 * selectCryptoAction; app.asset2.AssetItemsCombiner heads the rows with it). No line reads a member of it.
 */
class VisualCrypto
