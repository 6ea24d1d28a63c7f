/*
 * Holds one page of a response decoded by Gson: paging counters, balance totals as strings,
 * transaction counts and a list of Transaction objects.
 */
package app.wallet.model2

import com.google.gson.annotations.SerializedName

data class XpubKeysResponse(
    @SerializedName("page") val page: Int?,
    @SerializedName("totalPages") val totalPages: Int?,
    @SerializedName("itemsOnPage") val itemsOnPage: Int?,
    @SerializedName("address") val address: String?,
    @SerializedName("balance") val balance: String?,
    @SerializedName("totalReceived") val totalReceived: String?,
    @SerializedName("totalSent") val totalSent: String?,
    @SerializedName("unconfirmedBalance") val unconfirmedBalance: String?,
    @SerializedName("unconfirmedTxs") val unconfirmedTxs: Int?,
    @SerializedName("txs") val txs: Int?,
    @SerializedName("addrTxCount") val addrTxCount: Int?,
    @SerializedName("transactions") val transactions: List<Transaction>?
)
{
    /**
     * Builds a new response that keeps every other property but holds the given list; copy leaves
     * the receiver unchanged, so callers must use the returned value.
     */
    fun withTransactions(transactions: List<Transaction>): XpubKeysResponse {
        return this.copy(transactions = transactions)
    }
}
