/*
 * Gson maps a gas estimate in which every amount arrives as a string, alongside a separate unit
 * string.
 */
package app.evm.response

import com.google.gson.annotations.SerializedName

/**
 * Only type, gasLimit and unit are non-null; the four fee fields are nullable so responses may
 * omit them.
 */
data class EstimateGasDataResponse(
    @SerializedName("type") val type: String,
    @SerializedName("gasPrice") val gasPrice: String?,
    @SerializedName("gasLimit") val gasLimit: String,
    @SerializedName("maxPriorityFeePerGas") val maxPriorityFeePerGas: String?,
    @SerializedName("estimatedBaseFee") val estimatedBaseFee: String?,
    @SerializedName("l1DataFee") val l1DataFee: String?,
    @SerializedName("unit") val unit: String
)
