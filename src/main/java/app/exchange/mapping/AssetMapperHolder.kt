package app.exchange.mapping

import app.buy.model.AvailableAssets
import app.buy.model.AvailableCountries
import app.buy.model.AvailableFiat
import app.buy.model.AvailableFiats
import app.buy.model.BuyData
import app.exchange.model.AvailableConfigResponse
import db.AssetInfo
import javax.inject.Inject
import storage.AppStorage

/**
 * Maps the buy service's configuration (countries, fiats, asset ids and defaults) with the stored
 * asset rows to the buy data (BuyRepository's buy data cache); assets are converted by dbAssetMapper.
 */
class AssetMapperHolder @Inject constructor(val dbAssetMapper: AppStorage) {

    /** Assets the service offers but the app does not store are left out. */
    fun apply(response: AvailableConfigResponse, assets: List<AssetInfo>): BuyData {
        val countryBlock = response.countries
        val countries = ArrayList(countryBlock?.availableCountries.orEmpty().map { country ->
            AvailableCountries.Country(
                country.code,
                country.name,
                country.states?.map { AvailableCountries.Country.State(it.code, it.name) },
                country.logo
            )
        })
        val currentCountry = countries.firstOrNull { it.code == countryBlock?.currentCountryCode }
        val currentState = currentCountry?.states?.firstOrNull { it.code == countryBlock?.currentState }

        val fiats = ArrayList(response.fiats.orEmpty().map {
            AvailableFiat(it.code, it.number, it.digits, it.currency, it.symbol, it.logo)
        })
        val ids = response.assets.orEmpty()
        val offered = ArrayList(ids.mapNotNull { id -> assets.firstOrNull { it.id == id } }.map { dbAssetMapper.toAsset(it) })

        return BuyData(
            AvailableCountries(countries, currentCountry, currentState),
            AvailableFiats(fiats, fiats.firstOrNull { it.code == response.defaultFiat }),
            AvailableAssets(offered, offered.firstOrNull { it.identifier == response.defaultAsset }),
            DEFAULT_AMOUNT
        )
    }

    companion object {
        /** The fiat amount the buy screen starts with. */
        const val DEFAULT_AMOUNT = "100"
    }
}
