/*
 * Request body that Gson serializes as the convert string and the list of coin amounts.
 */
package coins.api

import com.google.gson.annotations.SerializedName

class ConvertRequest(
    convert: String,
    coins: ArrayList<CoinAmount>
) {
    @SerializedName("coins")
    private val coins: List<CoinAmount> = coins

    @SerializedName("convert")
    private val convert: String = convert
}
