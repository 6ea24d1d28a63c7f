/*
 * Carries the JSON reply for a created float exchange transaction, mapped by Gson through each
 * SerializedName key.
 */
package app.sybevia

import com.google.gson.annotations.SerializedName

/**
 * Matches CreateFixedTxResponse except that it has no payTill. payinExtraId is its only nullable
 * property, and amounts remain unparsed strings.
 */
data class CreateFloatTxResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("fromAsset")
    val fromAsset: String,

    @SerializedName("toAsset")
    val toAsset: String,

    @SerializedName("createdAt")
    val createdAt: Long,

    @SerializedName("trackUrl")
    val trackUrl: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    val status: String,

    @SerializedName("payinAddress")
    val payinAddress: String,

    @SerializedName("payinExtraId")
    val payinExtraId: String?,

    @SerializedName("amountExpectedFrom")
    val amountExpectedFrom: String,

    @SerializedName("payoutAddress")
    val payoutAddress: String,

    @SerializedName("refundAddress")
    val refundAddress: String,

    @SerializedName("amountExpectedTo")
    val amountExpectedTo: String
)
