package model

import kotlinx.serialization.Serializable

/** One page of an address's Tron transactions from the proxy (newest first); page numbers start at 1. */
@Serializable
data class TransactionsPage(
    val page: Int? = null,
    val totalPages: Int? = null,
    val transactions: List<TransactionItem>? = null,
)
