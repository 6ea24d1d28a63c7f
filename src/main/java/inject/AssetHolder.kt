package inject

import dagger.internal.Factory

/**
 * A value bound into a screen's graph when the screen is built (Dagger's bound-instance factory, read by
 * its [value]): the XRP send form's asset id, which wallet.asset.WalletAssetFactory hands to the form's model.
 */
class AssetHolder(val value: Any) : Factory<Any> {
    override fun get(): Any = value
}
