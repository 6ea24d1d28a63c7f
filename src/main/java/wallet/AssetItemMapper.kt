/*
 * Turns every asset in a listed asset set into a display model by joining it with the price,
 * wallet and platform data the mapper was built with. Prices and wallets are matched to the
 * asset's identifier by linear scan, so an asset with no price gets an empty Optional and one with
 * no wallet gets hasWallet false.
 */
package wallet

import app.asset4.Asset
import jalveno.JalvenoAssetList
import app.exchange3.GetBrareNiaDataModel as BrareNiaDataModel
import app.wallet10.FeeAssetInfo
import app.wallet10.Wallet
import pricing.PriceData
import util.Optional

class AssetItemMapper(
    private val prices: List<PriceData>,
    private val wallets: List<Wallet>,
    private val allAssets: List<Asset>
) : (JalvenoAssetList) -> List<BrareNiaDataModel> {

    override fun invoke(
        assets: JalvenoAssetList
    ): List<BrareNiaDataModel> = assets.listAll().map { jalvenoAsset: Asset ->
        val assetId: String? = jalvenoAsset.identifier
        // find keeps the first match, so if two price entries share an asset id only the earlier
        // one is used; a null identifier matches only entries whose assetId is also null.
        val price: PriceData? = prices.find { item -> item.assetId == assetId }
        val priceOpt: Optional<PriceData> = Optional(price)
        val wallet: Wallet? = wallets.find { wallet -> wallet.assetId == assetId }
        return@map BrareNiaDataModel(
            asset = jalvenoAsset,
            price = priceOpt,
            hasWallet = wallet != null,
            platform = FeeAssetInfo.Finder.resolve(jalvenoAsset, allAssets)
        )
    }

}
