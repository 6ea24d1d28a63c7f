/*
 * Gson model of the fee-estimate reply; every field is nullable, so missing JSON keys become null.
 */
package app.model.ton

import com.google.gson.annotations.SerializedName

data class EstimateFeeResponse(
    @SerializedName("ok") val ok: Boolean?,
    @SerializedName("result") val result: FeeResult?,
    @SerializedName("message") val message: String?,
    @SerializedName("fee_scale") val feeScale: Double?
)
