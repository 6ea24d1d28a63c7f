/*
 * Describes a transaction for Gson: top-level currency, amounts, addresses, hash and metadata,
 * with a nested TransactionData that holds chain fields as strings. TransactionData receives its
 * values only through its constructor and stores them in private vars, so nothing but Gson
 * reflection reads them. Fields that no constructor parameter covers start from fixed placeholder
 * values.
 */
package app.evm.request

import txmetadata.TxMetadata as MetaData
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class TransactionRecord(
    @SerializedName("currency")
    val currency: String,

    @SerializedName("amount")
    val amount: BigDecimal,

    @SerializedName("amount_usd")
    val amountUsd: BigDecimal?,

    @SerializedName("transactionData")
    val transactionData: TransactionData?,

    @SerializedName("address_from")
    val addressFrom: String,

    @SerializedName("address_to")
    val addressTo: String,

    @SerializedName("hash")
    val hash: String,

    @SerializedName("metaData")
    val metaData: MetaData?
) {
    /**
     * The constructor parameters are plain parameters, not properties; each one sets the matching
     * private field, whose annotation gives the JSON key.
     */
    class TransactionData(
        timeStamp: String,
        hash: String,
        nonce: String,
        from: String,
        to: String,
        value: String,
        gas: String?,
        gasPrice: String?,
        maxPriorityFeePerGas: String?,
        estimatedBaseFee: String?,
        rawTx: String?,
        input: String,
        methodId: String?
    ) {
        /**
         * No constructor parameter sets this, so every instance built in code carries -1.
         */
        @SerializedName("blockNumber")
        private var blockNumber: String = "-1"

        @SerializedName("timeStamp")
        private var timeStamp: String = timeStamp

        @SerializedName(value = "hash")
        private var hash: String = hash

        @SerializedName(value = "nonce")
        private var nonce: String = nonce

        /**
         * blockHash, contractAddress, cumulativeGasUsed and gasUsed are also fixed: an empty
         * string or 0.
         */
        @SerializedName("blockHash")
        private var blockHash: String = ""

        @SerializedName(value = "from")
        private var from: String = from

        @SerializedName(value = "to")
        private var to: String = to

        @SerializedName(value = "value")
        private var value: String = value

        @SerializedName(value = "gas")
        private var gas: String? = gas

        @SerializedName(value = "gasPrice")
        private var gasPrice: String? = gasPrice

        @SerializedName("maxPriorityFeePerGas")
        private var maxPriorityFeePerGas: String? = maxPriorityFeePerGas

        @SerializedName("estimatedBaseFee")
        private var estimatedBaseFee: String? = estimatedBaseFee

        @SerializedName("rawTx")
        private var rawTx: String? = rawTx

        /**
         * isError is always 0 for instances built through the constructor.
         */
        @SerializedName(value = "isError")
        private var isError: String = "0"


        @SerializedName("input")
        private var input: String = input

        @SerializedName("contractAddress")
        private var contractAddress: String = ""

        @SerializedName("cumulativeGasUsed")
        private var cumulativeGasUsed: String = "0"

        @SerializedName("gasUsed")
        private var gasUsed: String = "0"

        @SerializedName(value = "methodId")
        private var methodId: String? = methodId

    }
}
