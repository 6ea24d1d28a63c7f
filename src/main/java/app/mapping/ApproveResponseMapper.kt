package app.mapping

import app.asset4.Asset
import app.asset4.AssetCategory

/** Tells the assets of an add-assets batch apart (WalletTokenFilter keeps the tokens' children). */
object ApproveResponseMapper {
    fun isToken(asset: Asset): Boolean = asset.category == AssetCategory.TOKEN

    /** A coin, which the token batches (AddGroupBatch*) skip: its wallet is made on its own. */
    fun isApproved(asset: Asset): Boolean = !isToken(asset)

    /** The chain's own coin, the parent of its tokens. */
    fun isMainAsset(asset: Asset): Boolean = asset.category == AssetCategory.WALLET

    /** The main asset of the EVM chain [chainId]. */
    fun matchesChain(asset: Asset, chainId: Long): Boolean = isMainAsset(asset) && asset.evm?.chainId == chainId
}
