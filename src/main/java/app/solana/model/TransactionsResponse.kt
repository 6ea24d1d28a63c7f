package app.solana.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * One page of an address's transactions, newest first, as app.transaction.mapping.TransactionMapper
 * reads it: each transaction (id = signature) lists its operations, a "transfer" (SOL, or a token when
 * contractAddress holds the mint) and the "pay_tx_fees" of the fee payer; amounts in the smallest
 * unit, timestamp in seconds.
 */
class TransactionsResponse(
    @SerializedName("transactions")
    val transactions: MutableList<Transaction> = mutableListOf(),
    /** Where the next page starts (its beforeHash); none on the last page. */
    @SerializedName("cursor")
    val nextCursor: String? = null,
) {
    /** The next page's cursor, as the asset history's paging (app.asset2.MultiStepFunction kind 1) reads it. */
    fun cursor(): String? = nextCursor

    class Transaction(
        @SerializedName("id") val id: String? = null,
        @SerializedName("isRelevant") val isRelevant: Boolean = false,
        @SerializedName("operations") val operations: List<Operation> = emptyList(),
    )

    class Operation(
        @SerializedName("type") val type: String? = null,
        @SerializedName("from") val from: String? = null,
        @SerializedName("to") val to: String? = null,
        @SerializedName("amount") val amount: BigInteger? = null,
        @SerializedName("contractAddress") val contractAddress: String? = null,
        @SerializedName("status") val status: String? = null,
        @SerializedName("timestamp") val timestamp: Long? = null,
    )
}
