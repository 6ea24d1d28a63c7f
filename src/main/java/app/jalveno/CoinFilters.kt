package app.jalveno

import app.wallet10.Wallet

/**
 * Kind 1: a held wallet reduced to its asset's id, the crypto selector's selection key
 * (app.garralin.WalletAssetPresenter.AssetIdMapper).
 */
class CoinFilters(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (kind) {
        1 -> (input as Wallet).assetId
        else -> throw IllegalArgumentException("CoinFilters kind $kind")
    }
}
