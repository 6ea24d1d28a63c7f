/*
 * Gson wrapper for the coin list; `rows` is null when absent.
 */
package app.rates.remote

import com.google.gson.annotations.SerializedName

class CoinListResponse {

    @SerializedName("rows")
    val rows: List<CoinListItem>? = null

}
