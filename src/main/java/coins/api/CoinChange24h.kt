/*
 * Gson fills both fields from the 24-hour change response. Either one stays null when the response
 * leaves it out, so callers must handle null.
 */
package coins.api

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class CoinChange24h {

    @SerializedName("percent_change")
    private var percentChange: BigDecimal? = null

    @SerializedName("price_change")
    private var priceChange: BigDecimal? = null

    // Returns the "percent_change" value.
    fun getPercentChange(): BigDecimal? {
        return percentChange
    }

    // Returns the "price_change" value.
    fun getPriceChange(): BigDecimal? {
        return priceChange
    }
}
