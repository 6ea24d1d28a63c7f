/*
 * Gson model of a coin's latest quote, with the price in the nested QuoteDetails under `quotes`
 * next to the 24-hour change. BigDecimal keeps prices and changes exact, while volumes parse as
 * Double.
 */
package app.rates.remote

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CoinQuote {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("quotes")
    val quotes: QuoteDetails? = null

    @SerializedName("volume_24h")
    private val volume24h: Double? = null

    @SerializedName("change_1h")
    private val change1h: BigDecimal? = null

    @SerializedName("change_24h")
    val change24h: BigDecimal? = null

    class QuoteDetails {

        @SerializedName("price")
        val price: BigDecimal? = null

        @SerializedName("volume")
        private val volume: Double? = null

        @SerializedName("market_cap")
        private val marketCap: Double? = null
    }
}
