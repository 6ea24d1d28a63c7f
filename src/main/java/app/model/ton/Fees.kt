/*
 * Gson model of fee amounts parsed as Long values; a missing key leaves its field null, not zero.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class Fees(
    @SerializedName("@type") val type: String?,
    @SerializedName("in_fwd_fee") val inFwdFee: Long?,
    @SerializedName("storage_fee") val storageFee: Long?,
    @SerializedName("gas_fee") val gasFee: Long?,
    @SerializedName("fwd_fee") val fwdFee: Long?
)
