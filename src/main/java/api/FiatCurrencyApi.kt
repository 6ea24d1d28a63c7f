package api

import app.media.ImageUrls
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import retrofit2.http.GET
import retrofit2.http.Query

/** The wallet backend's fiat currencies (currency.FiatCurrencyGateway). */
interface FiatCurrencyApi {

    /** Every fiat currency the app offers, with how much of it one unit of [convert] buys. */
    @GET("rates/fiats/list")
    suspend fun getFiatCurrencies(@Query("convert") convert: String): List<FiatCurrencyResponse>
}

/** One fiat currency as the backend sends it (and as the selected one is kept in preferences). */
class FiatCurrencyResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("shortName") val shortName: String?,
    @SerializedName("symbol") val symbol: String?,
    @SerializedName("usdRate") val usdRate: BigDecimal?,
    @SerializedName("logos") val logos: ImageUrls?,
    @SerializedName("isSelected") val isSelected: Boolean? = null,
)
