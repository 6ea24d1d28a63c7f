/*
 * UI events for choosing an asset: AssetSelectedEvent reports one chosen asset, and AssetNorroNex
 * carries a list of asset models. Only the data class compares by content, while
 * AssetSelectedEvent compares by identity.
 */
package app.event

import app.alerts2.PriceAlertCryptoEntity
import app.allerex.AssetNorroNexItemRvModel
import dialogs.MarketViewModel

sealed class AssetSelectorEvent : UiEvent() {
    class AssetSelectedEvent(
        val assetId: String,
        val marketViewModel: MarketViewModel,
        val priceAlertCryptoEntity: PriceAlertCryptoEntity,
        val asset: AssetNorroNexItemRvModel?
    ) : AssetSelectorEvent()

    data class AssetNorroNex(
        val models: List<AssetNorroNexItemRvModel>,
        val marketViewModel: MarketViewModel,
        val priceAlertCryptoEntity: PriceAlertCryptoEntity
    ) : AssetSelectorEvent()
}
