/*
 * Holds one currency entry that Gson fills from JSON, one field per annotated key; a field stays
 * null when its key is absent.
 */
package currency2

import com.google.gson.annotations.SerializedName

class CurrencyRate {
    @SerializedName("code")
    val code: String? = null

    @SerializedName("currency")
    val currency: String? = null

    @SerializedName("symbol")
    val symbol: String? = null

    @SerializedName("rate")
    val rate: Double? = null

    @SerializedName("logo")
    val logo: String? = null
}
