/*
 * Saves transaction DTOs to the cache. Each DTO becomes a Transaction row tagged with the current
 * credential id as its chainId, and all rows are inserted in one call.
 */
package app.bitcoin.gateway

import app.transaction.TransactionDto
import app.wallet.model5.Transaction

class InsertTransactionsAction(
    val gateway: BitcoinDataGateway,
    val transactions: List<TransactionDto>,
) {
    suspend operator fun invoke() {
        val entity = gateway.balanceSource.getIdCredential()
        // The transaction type is stored as its code in the sequence field, and the address type
        // is stored as its value.
        val responses = transactions.map { dto ->
            app.wallet.model5.Transaction(
                transactionHash = dto.hash,
                chainId = entity,
                addressType = dto.addressType.value,
                value = dto.value,
                dt = dto.date,
                addressFrom = dto.addressFrom,
                addressTo = dto.addressTo,
                fee = dto.fee,
                rawTx = dto.rawTxModel,
                confirmations = dto.confirmations,
                sequence = dto.type.code,
                walletId = dto.walletId
            )
        }

        gateway.transactionCache.insertTransactions(responses)
    }
}
