/*
 * Describes a Bitcoin transaction post as Gson-annotated classes. The top level holds the
 * currency, amounts as strings, addresses, hash and metadata, plus an optional nested transaction
 * record with inputs, outputs and previous outputs. Most nested values come from constructors,
 * while fields initialized in class bodies are fixed values written next to them. Equality,
 * hashing and toString cover only the top-level constructor values.
 */
package app.wallet.dto

import txmetadata.TxMetadata as Metadata
import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * Amounts travel as nullable strings; Gson leaves null fields out of the JSON unless the Gson
 * instance is set to serialize nulls.
 */
class PostBtcTransactionRequest(
    @SerializedName("currency") private val currency: String,
    @SerializedName("amount") private val amount: String?,
    @SerializedName("amount_usd") private val amountUsd: String?,
    @SerializedName("address_to") private val addressTo: String,
    @SerializedName("address_from") private val addressFrom: String,
    @SerializedName("hash") private val hash: String,
    @SerializedName("transactionData") private val transactionData: BtcTransaction?,
    @SerializedName("metaData") private val metadata: Metadata?
) {

    /**
     * Counts, size and weight are passed in by the caller and are not checked against the inputs
     * and outputs lists.
     */
    class BtcTransaction(
        @SerializedName("hash") private val hash: String,
        @SerializedName("ver") private val version: Int,
        @SerializedName("vin_sz") private val inputCount: Int,
        @SerializedName("vout_sz") private val outputCount: Int,
        @SerializedName("size") private val size: Int,
        @SerializedName("weight") private val weight: Int,
        @SerializedName("fee") private val fee: BigInteger,
        @SerializedName("lock_time") private val lockTime: Long,
        @SerializedName("time") private val time: Long,
        @SerializedName("inputs") private val inputs: List<TransactionInput>,
        @SerializedName("out") private val outputs: List<TransactionOutput>,
        @SerializedName("rbf") private val rbf: Boolean,
        @SerializedName("raw") private val raw: String?
    ) {

        /**
         * sequence and prevOut can be read from outside, while the remaining input fields are
         * private and only reach the JSON.
         */
        class TransactionInput(
            @SerializedName("sequence") val sequence: Long,
            @SerializedName("witness") private val witness: String?,
            @SerializedName("script") private val script: String?,
            @SerializedName("index") private val index: Int,
            @SerializedName("prev_out") val prevOut: PreviousOutput?
        ) {

            /**
             * value is a BigInteger, so large amounts fit without overflow; spending_outpoints and
             * addr may be null.
             */
            class PreviousOutput(
                @SerializedName("value") val value: BigInteger,
                @SerializedName("spending_outpoints") private val spendingOutpoints: List<SpendingOutpoint>?,
                @SerializedName("n") private val n: Int,
                @SerializedName("addr") private val address: String?,
                @SerializedName("script") private val script: String
            ) {
                /**
                 * These come from fixed values rather than the caller: every previous output is
                 * sent as spent, with type 0 and tx_index 0.
                 */
                @SerializedName("type")
                private val type = 0

                @SerializedName("spent")
                private val spent = true

                @SerializedName("tx_index")
                private val txIndex = 0L

                class SpendingOutpoint(
                    @SerializedName("n") private val n: Int
                ) {
                    @SerializedName("tx_index")
                    private val txIndex = 0L
                }
            }
        }

        /**
         * Unlike a previous output, value may be null here, and spent is written as false.
         */
        class TransactionOutput(
            @SerializedName("n") private val n: Int,
            @SerializedName("value") val value: BigInteger?,
            @SerializedName("addr") private val address: String?,
            @SerializedName("script") private val script: String?
        ) {
            @SerializedName("type")
            private val type = 0

            @SerializedName("spent")
            private val spent = false

            @SerializedName("tx_index")
            private val txIndex = 0L
        }

        /**
         * relayed_by, tx_index, double_spend, result, balance, block_index and block_height are
         * fixed values set here, never taken from the constructor.
         */
        @SerializedName("relayed_by")
        private val relayedBy = ""

        @SerializedName("tx_index")
        private val txIndex = 0

        @SerializedName("double_spend")
        private val doubleSpend = false

        @SerializedName("result")
        private val result = 0L

        @SerializedName("balance")
        private val balance = 0L

        @SerializedName("block_index")
        private val blockIndex = 0

        @SerializedName("block_height")
        private val blockHeight = -1L
    }

    /**
     * Compares the eight constructor values. transactionData uses BtcTransaction's inherited
     * identity equals, so two separately built records are unequal even with the same contents.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PostBtcTransactionRequest) return false

        if (currency != other.currency) return false
        if (amount != other.amount) return false
        if (amountUsd != other.amountUsd) return false
        if (addressTo != other.addressTo) return false
        if (addressFrom != other.addressFrom) return false
        if (hash != other.hash) return false
        if (transactionData != other.transactionData) return false
        if (metadata != other.metadata) return false

        return true
    }

    /**
     * Uses the same fields as equals with the usual 31 multiplier, and 0 for null values, so equal
     * requests hash alike.
     */
    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (amountUsd?.hashCode() ?: 0)
        result = 31 * result + addressTo.hashCode()
        result = 31 * result + addressFrom.hashCode()
        result = 31 * result + hash.hashCode()
        result = 31 * result + (transactionData?.hashCode() ?: 0)
        result = 31 * result + (metadata?.hashCode() ?: 0)
        return result
    }

    /**
     * Nested transaction data prints in the default class-name-and-hash form, since BtcTransaction
     * has no toString of its own.
     */
    override fun toString(): String {
        return "PostBtcTransactionRequest(currency=$currency, amount=$amount, amountUsd=$amountUsd, addressTo=$addressTo, addressFrom=$addressFrom, hash=$hash, transactionData=$transactionData, metadata=$metadata)"
    }
}
