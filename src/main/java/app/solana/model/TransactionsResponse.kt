package app.solana.model

import com.google.gson.annotations.SerializedName
import java.math.BigInteger

/**
 * One page of an address's applied transactions, newest first: a SOL transfer ("transfer") or an
 * SPL token transfer ("token", with the mint); amounts and fees in the smallest unit.
 */
class TransactionsResponse(
    @SerializedName("items")
    val items: MutableList<Item> = mutableListOf(),
) {
    class Item(
        @SerializedName("signature") val signature: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("from") val from: String? = null,
        @SerializedName("to") val to: String? = null,
        @SerializedName("amount") val amount: BigInteger? = null,
        @SerializedName("mint") val mint: String? = null,
        @SerializedName("fee") val fee: BigInteger? = null,
        @SerializedName("blockTime") val blockTime: Long? = null,
        @SerializedName("slot") val slot: Long? = null,
    )
}
