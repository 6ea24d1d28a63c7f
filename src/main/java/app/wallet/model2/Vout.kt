/*
 * Models one transaction output as Gson decodes it, with index n, hex, addresses, a string value
 * and spent and isOwn flags.
 */
package app.wallet.model2

import com.google.gson.annotations.SerializedName

data class Vout(
    @SerializedName("value") val value: String?,
    @SerializedName("n") val n: Int?,
    @SerializedName("hex") val hex: String?,
    @SerializedName("addresses") val addresses: List<String>?,
    @SerializedName("isAddress") val isAddress: Boolean?,
    @SerializedName("spent") val spent: Boolean?,
    @SerializedName("isOwn") val isOwn: Boolean?
)
