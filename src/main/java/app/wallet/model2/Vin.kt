/*
 * Models one transaction input as Gson decodes it, carrying txid and vout, its addresses, a string
 * value and an isOwn flag.
 */
package app.wallet.model2

import com.google.gson.annotations.SerializedName

data class Vin(
    @SerializedName("txid") val txid: String?,
    @SerializedName("vout") val vout: Int?,
    @SerializedName("sequence") val sequence: Long?,
    @SerializedName("n") val n: Int?,
    @SerializedName("addresses") val addresses: List<String>?,
    @SerializedName("isAddress") val isAddress: Boolean?,
    @SerializedName("value") val value: String?,
    @SerializedName("isOwn") val isOwn: Boolean?
)
