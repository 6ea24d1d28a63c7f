/*
 * Holds a fixed-price quote from Jalveno, deserialized by Gson using the key in each
 * SerializedName annotation.
 */
package app.sybevia

import com.google.gson.annotations.SerializedName

/**
 * Unlike JalvenoFloatPriceResponse, it carries id and result and lacks rate, fee and
 * visibleAmount. Every property is non-null, and limits arrive as min and max plus From and To
 * variants, all as strings.
 */
data class JalvenoFixedPriceResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("result")
    val result: String,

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

    @SerializedName("createdAt")
    val createdAt: Long,

    @SerializedName("expiredAt")
    val expiredAt: Long
)
