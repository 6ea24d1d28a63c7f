/*
 * Holds an exchange order's metadata as parsed by Gson from JSON, with each field bound to its
 * JSON key through SerializedName. Amounts, fees, rate and timestamps all arrive as strings, so
 * the caller must parse them before doing any arithmetic. Only rate and status can be read from
 * outside; the other fields are private and have no accessors here.
 */
package kd

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; Gson can use it, and
 * keys missing from the JSON stay null.
 */
data class CexOrderMetadataResponse(
    @SerializedName("id")
    private val id: String? = null,
    @SerializedName("trackUrl")
    private val trackUrl: String? = null,
    @SerializedName("createdAt")
    private val createdAt: String? = null,
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("moneyReceived")
    private val moneyReceived: String? = null,
    @SerializedName("moneySent")
    private val moneySent: String? = null,
    @SerializedName("rate")
    private val rate: String? = null,
    @SerializedName("payinConfirmations")
    private val payinConfirmations: String? = null,
    @SerializedName("status")
    private val status: String? = null,
    @SerializedName("currencyFrom")
    private val currencyFrom: String? = null,
    @SerializedName("currencyTo")
    private val currencyTo: String? = null,
    @SerializedName("payinAddress")
    private val payinAddress: String? = null,
    @SerializedName("payinHash")
    private val payinHash: String? = null,
    @SerializedName("payoutHashLink")
    private val payoutHashLink: String? = null,
    @SerializedName("amountExpectedFrom")
    private val amountExpectedFrom: String? = null,
    @SerializedName("payoutAddress")
    private val payoutAddress: String? = null,
    @SerializedName("payoutHash")
    private val payoutHash: String? = null,
    @SerializedName("refundAddress")
    private val refundAddress: String? = null,
    @SerializedName("amountFrom")
    private val amountFrom: String? = null,
    @SerializedName("amountTo")
    private val amountTo: String? = null,
    @SerializedName("amountExpectedTo")
    private val amountExpectedTo: String? = null,
    @SerializedName("networkFee")
    private val networkFee: String? = null,
    @SerializedName("jalvenoFee")
    private val jalvenoFee: String? = null,
    @SerializedName("apiExtraFee")
    private val apiExtraFee: String? = null,
    @SerializedName("totalFee")
    private val totalFee: String? = null,
    @SerializedName("canPush")
    private val canPush: Boolean? = null,
    @SerializedName("canRefund")
    private val canRefund: Boolean? = null,
) {
    // Returned exactly as received and possibly null; no number parsing happens here.
    fun getRate(): String? = rate
    // The raw status text, or null when the key was absent.
    fun getStatus(): String? = status
}
