/*
 * Bundles the countries, fiats, assets and default amount a purchase starts from.
 */
package app.buy.model

data class BuyData(
    val availableCountries: AvailableCountries,
    val availableFiats: AvailableFiats,
    val availableAssets: AvailableAssets,
    val defaultAmount: String
)
