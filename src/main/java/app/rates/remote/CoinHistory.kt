/*
 * Gson model of a coin's price history that extends the shared ApiResponse. `quotes` holds
 * HistoryPoint price and timestamp pairs, and each field stays null when its JSON key is missing.
 */
package app.rates.remote

import response.BaseResponse as ApiResponse
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CoinHistory : ApiResponse() {

    @SerializedName("id")
    private val id: String? = null

    @SerializedName("quotes")
    val quotes: List<HistoryPoint>? = null

    @SerializedName("price_change")
    private val priceChange: BigDecimal? = null

    @SerializedName("percent_change")
    private val percentChange: BigDecimal? = null

    class HistoryPoint {

        @SerializedName("price")
        val price: BigDecimal? = null

        @SerializedName("timestamp")
        val timestamp: Long? = null
    }
}
