/*
 * Carries the JSON reply that describes a created fixed exchange transaction. Gson fills each
 * property from the key in its SerializedName annotation, so renaming a Kotlin property leaves the
 * mapping intact.
 */
package app.sybevia

import com.google.gson.annotations.SerializedName

/**
 * payinExtraId is the only nullable property. Amounts stay strings, so their decimal text is kept
 * exactly as received.
 */
data class CreateFixedTxResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("fromAsset")
    val fromAsset: String,

    @SerializedName("toAsset")
    val toAsset: String,

    @SerializedName("createdAt")
    val createdAt: Long,

    @SerializedName("payTill")
    val payTill: Long,

    @SerializedName("trackUrl")
    val trackUrl: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("payinExtraId")
    val payinExtraId: String?,

    @SerializedName("payinAddress")
    val payinAddress: String,

    @SerializedName("amountExpectedFrom")
    val amountExpectedFrom: String,

    @SerializedName("payoutAddress")
    val payoutAddress: String,

    @SerializedName("refundAddress")
    val refundAddress: String,

    @SerializedName("amountExpectedTo")
    val amountExpectedTo: String
)
