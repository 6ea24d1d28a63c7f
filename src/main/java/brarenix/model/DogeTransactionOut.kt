/*
 * One output of a full transaction as Gson maps it. Spent, value, n, address and script are
 * public, while type, spendingOutpoints and txIndex stay private. value is a BigInteger, so large
 * amounts parse without overflow. Because every parameter has a default, spendingOutpoints starts
 * as an empty list when its key is absent.
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

import java.math.BigInteger

data class DogeTransactionOut(
    @SerializedName("type") private val type: Int? = null,
    @SerializedName("spent") val spent: Boolean? = null,
    @SerializedName("value") val value: BigInteger? = null,
    @SerializedName("spending_outpoints") private val spendingOutpoints: List<Any> = emptyList(),
    @SerializedName("n") val n: Int? = null,
    @SerializedName("addr") val address: String? = null,
    @SerializedName("tx_index") private val txIndex: Int? = null,
    @SerializedName("script") val script: String? = null
) {
    /**
     * Includes the private fields, such as type and txIndex.
     */
    override fun toString(): String {
        return "DogeTransactionOutModel(" +
                "type=$type, " +
                "spent=$spent, " +
                "value=$value, " +
                "spendingOutpoints=$spendingOutpoints, " +
                "n=$n, " +
                "address=$address, " +
                "txIndex=$txIndex, " +
                "script=$script" +
                ")"
    }
}
