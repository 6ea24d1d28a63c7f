package tron.model

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves each field at its null default when the JSON omits its key, so callers must
 * null-check every value, including the lists.
 */
class AddressGroupDto {

    @SerializedName("transactions")
    val transactions: List<TransactionEntry>? = null

    @SerializedName("utxo")
    val utxo: List<UtxoEntry>? = null

    @SerializedName("lastblock")
    val lastblock: Long? = null

    class TransactionEntry {

        @SerializedName("block_id")
        val blockId: Long? = null

        @SerializedName("hash")
        val hash: String? = null

        @SerializedName("time")
        val time: Long? = null

        @SerializedName("balance_change")
        val balanceChange: Long? = null

        @SerializedName("address")
        val address: String? = null
    }

    /**
     * One unspent output, identified by transactionHash together with index.
     */
    class UtxoEntry {

        @SerializedName("block_id")
        val blockId: Long? = null

        @SerializedName("transaction_hash")
        val transactionHash: String? = null

        @SerializedName("index")
        val index: Int? = null

        @SerializedName("value")
        val value: Long? = null

        @SerializedName("address")
        val address: String? = null
    }
}
