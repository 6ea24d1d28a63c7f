/*
 * Fetches the address's transactions and flattens them into display items. A TRX transfer yields
 * one item, and a token transaction yields one item per complete transfer. Each transaction is
 * parsed on its own, so a bad record drops only itself.
 */
package tron.data

import app.transactions2.TransactionItem
import java.math.BigInteger

suspend fun fetchTransactions(gateway: TronDataGateway): List<TransactionItem> {
    val address = gateway.getAddress()
    // A null transaction list gives an empty result instead of an error.
    val transactions = gateway.fetchAllPages(address, 100).transactions
        ?: return emptyList()
    val items: MutableList<TransactionItem> = mutableListOf()
    for (tx in transactions) {
        // Any Exception while parsing drops just this transaction, and non-Exception throwables
        // are rethrown.
        val parsed = runCatching<List<TransactionItem>> {
            // A transaction with no confirmation count is skipped, and zero confirmations marks it
            // unconfirmed.
            val confirmations = tx.confirmations ?: return@runCatching emptyList()
            val isConfirmed = confirmations > 0
            // A missing or unparseable fee defaults to zero rather than skipping the transaction.
            val fee = tx.fees?.toBigIntegerOrNull() ?: BigInteger.ZERO
            // The id is stored without a leading 0x, and a missing id skips the transaction.
            val txId = tx.txid?.removePrefix("0x") ?: return@runCatching emptyList()
            val energyUsed = tx.tronTXReceipt?.energyUsage ?: 0
            // A missing block time becomes 0. Each timestamp multiplies this value by 1000, so
            // 1,500 becomes 1,500,000.
            val timeSeconds = tx.blockTime ?: 0L
            // Type 1 builds a TRX item and types 2 and 31 build token items, while any other type
            // yields nothing.
            when (tx.contractType) {
                1 -> {
                    val from = tx.fromAddress ?: return@runCatching emptyList()
                    val to = tx.toAddress ?: return@runCatching emptyList()
                    val value = tx.value?.toBigIntegerOrNull() ?: return@runCatching emptyList()
                    listOf(
                        TransactionItem(
                            from = from,
                            to = to,
                            amount = value,
                            name = null,
                            kind = TransactionItem.Kind.TRX,
                            fee = fee,
                            isConfirmed = isConfirmed,
                            txId = txId,
                            timestamp = timeSeconds * 1000L,
                            energy = energyUsed,
                        )
                    )
                }

                2,
                31,
                -> {
                    val transfers = tx.tokenTransfers ?: return@runCatching emptyList()
                    // A transfer that lacks a sender, recipient, token name or numeric value is
                    // dropped, and the transaction's other transfers are kept.
                    transfers.mapNotNull { t ->
                        val from = t.from
                        val to = t.to
                        val name = t.token
                        val value = t.value?.toBigIntegerOrNull()
                        if (from == null || to == null || name == null || value == null) return@mapNotNull null
                        // Kind is TRC10 for type 2 and TRC20 for type 31. The fee, confirmation,
                        // id and energy are shared by every item from this transaction.
                        TransactionItem(
                            from = from,
                            to = to,
                            amount = value,
                            name = name,
                            kind = if (tx.contractType == 2)
                                TransactionItem.Kind.TRC10
                            else TransactionItem.Kind.TRC20,
                            fee = fee,
                            isConfirmed = isConfirmed,
                            txId = txId,
                            timestamp = timeSeconds * 1000L,
                            energy = energyUsed,
                        )
                    }
                }

                else -> emptyList()
            }
        }.getOrElse { if (it is Exception) emptyList() else throw it }
        // Items keep the order of the fetched transactions and their transfers.
        items.addAll(parsed)
    }
    return items
}
