package tron.model

import com.google.gson.annotations.SerializedName

/**
 * Gson leaves each field at its null default when the JSON omits its key, so callers must
 * null-check every value, including the lists.
 */
class AddressGroupDto {

    @SerializedName("transactions")
    var transactions: List<TransactionEntry>? = null

    @SerializedName("utxo")
    var utxo: List<UtxoEntry>? = null

    @SerializedName("lastblock")
    var lastblock: Long? = null

    /** The page's transactions, under the name app.gateway.AddressPageFetcher counts (a page holds at most 100). */
    val items: List<TransactionEntry>? get() = transactions

    /** The addresses' summary ("set": balance and counts); app.mapper.TransactionGroupMapper requires it where outputs are unspent. */
    @SerializedName("set")
    var summary: Map<String, Any?>? = null

    /** [utxo], under the name app.mapper.TransactionGroupMapper reads. */
    val utxos: List<UtxoEntry>? get() = utxo

    /** The addresses' summary ([summary]), under the name app.wallet.litecoin.LitecoinClassResolver checks before mapping. */
    val addresses: Map<String, Any?>? get() = summary

    /** [lastblock] as text, under the name app.wallet.litecoin.LitecoinClassResolver reads as the pair's block height. */
    val amount: String? get() = lastblock?.toString()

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

        // The names app.mapper.TransactionGroupMapper reads: the hash, the signed change of the address's balance, the block.
        val txHash: String? get() = hash
        val amount: Long? get() = balanceChange
        val blockHeight: Long? get() = blockId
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

        // The names app.mapper.TransactionGroupMapper reads.
        val txHash: String? get() = transactionHash
        val outputIndex: Int? get() = index
        val blockHeight: Long? get() = blockId
    }
}
