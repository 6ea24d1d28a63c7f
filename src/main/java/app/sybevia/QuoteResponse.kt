/*
 * Gson binding for a quote reply, extending the price fields with the route list, calldata, target
 * address and priority.
 */
package app.sybevia

import com.google.gson.annotations.SerializedName

/**
 * routes and amountOutTotalWithSlippage have no default, so direct construction must pass both;
 * routes is private and readable only inside the class.
 */
data class QuoteResponse(
    @SerializedName("amount") val amount: String? = null, 
    @SerializedName("amount_out_total") val amountOutTotal: String? = null, 
    @SerializedName("estimate_gas_total") val estimateGasTotal: String? = null,        
    @SerializedName("token_in") val tokenIn: String? = null,
    @SerializedName("token_out") val tokenOut: String? = null,
    @SerializedName("gas_price") val gasPrice: String? = null,
    @SerializedName("fee_recipient_amount") val feeRecipientAmount: String? = null,
    @SerializedName("routes") private val routes: List<Any>,
    @SerializedName("calldata") val calldata: String? = null, 
    @SerializedName("to") val to: String? = null, 
    @SerializedName("proposePriority") val proposePriority: String? = null, 
    @SerializedName("amount_out_total_with_slippage") val amountOutTotalWithSlippage: String
)
