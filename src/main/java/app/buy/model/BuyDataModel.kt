package app.buy.model

/**
 * Everything the buy screen loads at once, including the default amount as text.
 */
data class BuyDataModel(
    val availableCountries: AvailableCountriesModel,
    val availableFiats: AvailableFiats,
    val availableAssets: AvailableAssets,
    val defaultAmount: String
)
