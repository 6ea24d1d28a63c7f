/*
 * Transaction output as Gson reads it, used both in a transaction's output list and as an input's
 * previous output; the value is a BigInteger and the address arrives under "addr".
 */
package ltc.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

data class LtcTransactionOutModel(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("spent") val spent: Boolean? = null,
    @SerializedName("value") val value: BigInteger? = null,
    @SerializedName("spending_outpoints") val spendingOutpoints: List<Any> = emptyList(),
    @SerializedName("n") val n: Int? = null,
    @SerializedName("addr") val address: String? = null,
    @SerializedName("tx_index") val txIndex: Int? = null,
    @SerializedName("script") val script: String? = null
)
