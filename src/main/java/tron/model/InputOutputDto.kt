/*
 * Gson model of one transaction with its inputs and outputs. Block height, fee, hash, time and raw
 * are public, while the other parsed fields stay private. Each input reaches the output it spends
 * through prevOut, so the input side's addresses and values come from prevOut, and the output
 * side's come from outputs.
 */
package tron.model

import com.google.gson.annotations.SerializedName
import response.BaseResponse

import java.math.BigInteger
import java.util.ArrayList

class InputOutputDto : BaseResponse(0) {

    @SerializedName("block_height")
    val blockHeight: BigInteger? = null

    @SerializedName("block_index")
    private val blockIndex: BigInteger? = null

    @SerializedName("latest_block")
    private val latestBlock: BigInteger? = null

    @SerializedName("double_spend")
    private val doubleSpend: Boolean? = null

    @SerializedName("fee")
    val fee: BigInteger? = null

    @SerializedName("hash")
    val hash: String? = null

    @SerializedName("lock_time")
    private val lockTime: Long? = null

    @SerializedName("result")
    private val result: BigInteger? = null

    @SerializedName("size")
    private val size: Int? = null

    @SerializedName("time")
    val time: Long? = null

    @SerializedName("tx_index")
    private val txIndex: Int? = null

    @SerializedName("ver")
    private val version: Int? = null

    @SerializedName("vin_sz")
    private val vinSize: Int? = null

    @SerializedName("vout_sz")
    private val voutSize: Int? = null

    @SerializedName("weight")
    private val weight: Int? = null

    /**
     * Both lists start empty when the key is absent, but an explicit JSON null still sets them to
     * null, since Gson assigns fields by reflection.
     */
    @SerializedName("inputs")
    val inputs: List<TxInput> = emptyList()

    @SerializedName("out")
    val outputs: List<TxOutput> = ArrayList()

    @SerializedName("raw")
    val raw: String? = null

    class TxInput {

        @SerializedName("index")
        private val index: Int? = null

        @SerializedName("script")
        private val script: String? = null

        @SerializedName("sequence")
        private val sequence: BigInteger? = null

        @SerializedName("witness")
        private val witness: String? = null

        /**
         * The earlier output this input consumes, carrying the address and value being spent.
         */
        @SerializedName("prev_out")
        val prevOut: TxOutput? = null
    }

    class TxOutput {

        @SerializedName("addr")
        val address: String? = null

        @SerializedName("n")
        val outputIndex: Int? = null

        @SerializedName("script")
        val script: String? = null

        /**
         * Whether a later transaction has already consumed this output, or null when the response
         * omits it.
         */
        @SerializedName("spent")
        val spent: Boolean? = null

        @SerializedName("tx_index")
        private val txIndex: Int? = null

        @SerializedName("type")
        private val type: Int? = null

        @SerializedName("value")
        val value: BigInteger? = null

        @SerializedName("spending_outpoints")
        private val spendingOutpoints: List<Any>? = null
    }
}
