/*
 * Full transaction record as Gson maps it, with nested inputs and outputs. Only hash, fee, time,
 * blockHeight, inputs and outputs are public; the other fields are parsed but kept private. Every
 * parameter has a default, so Kotlin generates a no-argument constructor that Gson can call, and
 * inputs and outputs start as empty lists when their keys are missing. fee, result, blockIndex and
 * blockHeight are BigInteger values, while txIndex is held as a String.
 */
package brarenix.model

import com.google.gson.annotations.SerializedName

import java.math.BigInteger

data class DogeTransactionResponse(
    @SerializedName("hash") val hash: String? = null,
    @SerializedName("ver") private val ver: Int? = null,
    @SerializedName("vin_sz") private val vinSz: Int? = null,
    @SerializedName("vout_sz") private val voutSz: Int? = null,
    @SerializedName("size") private val size: Int? = null,
    @SerializedName("weight") private val weight: Int? = null,
    @SerializedName("fee") val fee: BigInteger? = null,
    @SerializedName("relayedBy") private val relayedBy: String? = null,
    @SerializedName("lock_time") private val lockTime: Int? = null,
    @SerializedName("tx_index") private val txIndex: String? = null,
    @SerializedName("double_spend") private val doubleSpend: Boolean? = null,
    @SerializedName("result") private val result: BigInteger? = null,
    @SerializedName("balance") private val balance: Int? = null,
    @SerializedName("time") val time: Long? = null,
    @SerializedName("block_index") private val blockIndex: BigInteger? = null,
    @SerializedName("block_height") val blockHeight: BigInteger? = null,
    @SerializedName("inputs") val inputs: List<DogeTransactionInput> = emptyList(),
    @SerializedName("out") val outputs: List<DogeTransactionOut> = emptyList(),
    @SerializedName("rbf") private val rbf: Boolean? = null
) {
    /**
     * Prints relayedBy as relayed_by; nested inputs and outputs expand through their own toString
     * overrides.
     */
    override fun toString(): String {
        return "DogeTransactionResponseModel(" +
                "hash=$hash, " +
                "ver=$ver, " +
                "vinSz=$vinSz, " +
                "voutSz=$voutSz, " +
                "size=$size, " +
                "weight=$weight, " +
                "fee=$fee, " +
                "relayed_by=$relayedBy, " +
                "lockTime=$lockTime, " +
                "txIndex=$txIndex, " +
                "doubleSpend=$doubleSpend, " +
                "result=$result, " +
                "balance=$balance, " +
                "time=$time, " +
                "blockIndex=$blockIndex, " +
                "blockHeight=$blockHeight, " +
                "inputs=$inputs, " +
                "outputs=$outputs, " +
                "rbf=$rbf" +
                ")"
    }
}
