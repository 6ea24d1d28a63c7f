package app.mapping

import app.asset4.Asset
import app.asset4.AssetCategory

/** Tells the assets of an add-assets batch apart (WalletTokenFilter keeps the tokens' children). */
object ApproveResponseMapper {
    fun isToken(asset: Asset): Boolean = asset.category == AssetCategory.TOKEN
}
