package routes

import app.alerts2.PriceAlertCryptoEntity
import assets.AssetOption
import dialogs.MarketListItem
import ui.fragment.Message

/** Where a market row leads: the asset's details, or a choice when the market lists several of the user's assets. */
sealed class MarketRoute : Message {

    class ChooseAsset(
        val options: List<AssetOption>,
        val item: MarketListItem,
        val entity: PriceAlertCryptoEntity,
    ) : MarketRoute()

    class OpenAsset(
        val assetId: String,
        val item: MarketListItem,
        val entity: PriceAlertCryptoEntity,
        val walletId: String?,
    ) : MarketRoute()

    override fun toString(): String = when (this) {
        is ChooseAsset -> "MarketRoute.ChooseAsset(${options.map { it.assetId }})"
        is OpenAsset -> "MarketRoute.OpenAsset($assetId)"
    }
}
