package app.format

import app.asset4.Asset

/** An asset written by its ticker (the callers name kind 2 only: the alert details' symbol list). */
class AssetSymbolTransform(val kind: Int) : (Asset) -> CharSequence {
    override fun invoke(asset: Asset): CharSequence = asset.symbol
}
