/*
 * A serializable response for an address, with its balance, details, paging counts, tokens and
 * transactions.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so an explicit JSON null decodes for any field.
 */
@Serializable
data class AddressesResponse(
    val address: String?,
    val balance: String?,
    val details: Details?,
    val itemsOnPage: Int?,
    val nonTokenTxs: Int?,
    val page: Int?,
    val tokens: List<Token>?,
    val totalPages: Int?,
    val transactions: List<Transaction>?,
    val txs: Int?,
)
