package app.exchange.jalveno

import app.asset4.Asset
import common.Optional
import price.PriceData

/**
 * An asset with its price data, which may be empty.
 */
data class AssetFullEntity(
    val asset: Asset,
    val price: Optional<PriceData>
) {
    /** The asset's id (app.cylevan.RequestDispatcher kind 12 selects by it). */
    val id: String get() = asset.id
}
