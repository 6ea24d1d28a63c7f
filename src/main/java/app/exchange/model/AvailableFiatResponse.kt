/*
 * Gson model of one fiat currency. Every field, digits and number included, is kept as a string,
 * so numeric use needs parsing.
 */
package app.exchange.model

import com.google.gson.annotations.SerializedName

data class AvailableFiatResponse(
    @SerializedName("code")
    val code: String,

    @SerializedName("number")
    val number: String,

    @SerializedName("digits")
    val digits: String,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("symbol")
    val symbol: String,

    @SerializedName("logo")
    val logo: String
)
