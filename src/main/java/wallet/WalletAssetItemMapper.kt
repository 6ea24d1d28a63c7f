/*
 * Builds send-side display models from a listed asset set, pairing each asset with the first
 * wallet whose assetId equals the asset's identifier and with the platform that
 * FeeAssetInfo.Finder resolves against all known assets. Unlike AssetItemMapper, it carries the
 * wallet itself in an Optional rather than a flag, and it does no price lookup.
 */
package wallet

import app.asset4.Asset
import jalveno.JalvenoAssetList
import app.exchange3.SendBrareNiaDataModel
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import util.Optional

class WalletAssetItemMapper(private val wallets: List<Wallet>,
    private val allAssets: List<Asset>
) : (JalvenoAssetList) -> List<SendBrareNiaDataModel> {

    override fun invoke(assets: JalvenoAssetList): List<SendBrareNiaDataModel> = assets.listAll().map { jalvenoAsset: Asset ->
        val assetId: String? = jalvenoAsset.identifier
        // With several wallets for one asset id only the first is kept; with none the Optional
        // below is empty.
        val searchedWallet: Wallet? = wallets.firstOrNull { wallet -> wallet.assetId == assetId }
        val wallet: Optional<Wallet> = Optional(searchedWallet)
        return@map SendBrareNiaDataModel(
            asset = jalvenoAsset,
            wallet = wallet,
            platform = FeeAssetInfo.Finder.resolve(jalvenoAsset, allAssets)
        )
    }
}
