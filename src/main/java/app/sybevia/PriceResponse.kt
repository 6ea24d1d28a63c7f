/*
 * Gson binding for a price reply: each snake_case JSON key maps to a nullable String field, left
 * null when absent.
 */
package app.sybevia

import com.google.gson.annotations.SerializedName

/**
 * Numeric values such as amounts and gas are kept as unparsed strings.
 */
data class PriceResponse(
    @SerializedName("amount_out_total") val amountOutTotal: String? = null,
    @SerializedName("estimate_gas_total") val estimateGasTotal: String? = null,
    @SerializedName("token_in") val tokenIn: String? = null,
    @SerializedName("token_out") val tokenOut: String? = null,
    @SerializedName("gas_price") val gasPrice: String? = null,
    @SerializedName("fee_recipient_amount") val feeRecipientAmount: String? = null,
    @SerializedName("amount_out_total_with_slippage") val amountOutTotalWithSlippage: String? = null,
)
