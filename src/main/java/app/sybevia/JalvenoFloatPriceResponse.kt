/*
 * Holds a float-price quote from Jalveno, read by Gson through each SerializedName key.
 */
package app.sybevia

import com.google.gson.annotations.SerializedName

/**
 * Adds rate, fee and visibleAmount beyond the fields it shares with the fixed quote, but has no id
 * or result. Amounts and limits stay strings, while createdAt and expiredAt are Long values.
 */
data class JalvenoFloatPriceResponse(
    @SerializedName("fromAsset")
    val fromAsset: String,

    @SerializedName("toAsset")
    val toAsset: String,

    @SerializedName("networkFee")
    val networkFee: String,

    @SerializedName("amountFrom")
    val amountFrom: String,

    @SerializedName("amountTo")
    val amountTo: String,

    @SerializedName("max")
    val max: String,

    @SerializedName("maxFrom")
    val maxFrom: String,

    @SerializedName("maxTo")
    val maxTo: String,

    @SerializedName("min")
    val min: String,

    @SerializedName("minFrom")
    val minFrom: String,

    @SerializedName("minTo")
    val minTo: String,

    @SerializedName("visibleAmount")
    val visibleAmount: String,

    @SerializedName("rate")
    val rate: String,

    @SerializedName("fee")
    val fee: String,

    @SerializedName("createdAt")
    val createdAt: Long,

    @SerializedName("expiredAt")
    val expiredAt: Long
)
