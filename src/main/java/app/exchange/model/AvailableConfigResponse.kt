/*
 * Gson model of the exchange configuration: available countries, fiat currencies and asset codes,
 * plus the default asset and fiat.
 */
package app.exchange.model

import com.google.gson.annotations.SerializedName

class AvailableConfigResponse {

    @SerializedName("countries")
    val countries: AvailableCountriesResponse? = null

    @SerializedName("fiats")
    val fiats: List<AvailableFiatResponse>? = null

    @SerializedName("assets")
    val assets: List<String>? = null

    @SerializedName("defaultAsset")
    val defaultAsset: String? = null

    @SerializedName("defaultFiat")
    val defaultFiat: String? = null
}
