/*
 * Holds one transaction as Gson decodes it from JSON, each property bound to the key in its
 * SerializedName annotation, with inputs and outputs nested as Vin and Vout lists.
 */
package app.wallet.model2

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must expect any key to be missing.
 */
data class Transaction(
    @SerializedName("txid") val txid: String?,
    @SerializedName("version") val version: Int?,
    @SerializedName("vin") val vin: List<Vin>?,
    @SerializedName("vout") val vout: List<Vout>?,
    @SerializedName("blockHash") val blockHash: String?,
    @SerializedName("blockHeight") val blockHeight: Int?,
    @SerializedName("confirmations") val confirmations: Int?,
    @SerializedName("blockTime") val blockTime: Long?,
    @SerializedName("size") val size: Int?,
    @SerializedName("vsize") val vsize: Int?,
    @SerializedName("value") val value: String?,
    @SerializedName("valueIn") val valueIn: String?,
    @SerializedName("fees") val fees: String?,
    @SerializedName("hex") val hex: String?
)
