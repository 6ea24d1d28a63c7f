/*
 * Gson model for one row of the coin list: id, symbol, price and 24-hour percent change, each null
 * when the JSON lacks the key.
 */
package app.rates.remote

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CoinListItem {

    @SerializedName("id")
    val id: String? = null

    @SerializedName("price")
    val price: BigDecimal? = null

    @SerializedName("percent_change_24h")
    val percentChange24h: BigDecimal? = null

    @SerializedName("symbol")
    val symbol: String? = null

    @SerializedName("name")
    private val name: String? = null

}
