/*
 * One input of a full transaction as Gson maps it. Only prevOut is public, and it exposes the
 * spent output's value and address to callers. Sequence, witness, script and index are private to
 * the class.
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

import java.math.BigInteger

data class DogeTransactionInput(
    @SerializedName("sequence") private val sequence: BigInteger? = null,
    @SerializedName("witness") private val witness: String? = null,
    @SerializedName("script") private val script: String? = null,
    @SerializedName("index") private val index: Int? = null,
    @SerializedName("prev_out") val prevOut: DogeTransactionOut? = null
) {
    /**
     * Prints the private fields too, so the logged text shows the whole input.
     */
    override fun toString(): String {
        return "DogeTransactionInputModel(" +
                "sequence=$sequence, " +
                "witness=$witness, " +
                "script=$script, " +
                "index=$index, " +
                "prevOut=$prevOut)"
    }
}
