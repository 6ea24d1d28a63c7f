/*
 * Maps the held transaction DTOs to Litecoin database entities and inserts them in one batch.
 */
package app.litecoin.data

import app.db.ltc.DbLtcTransactionEntity
import app.transaction.TransactionDto

class InsertTransactions(
    private val gateway: LtcDataGateway,
    private val transactions: List<TransactionDto>
) {
    suspend operator fun invoke() {
        // The value from getIdCredential is read once and set as credentialId on every entity.
        val blockHeight = gateway.credentialDao.getIdCredential()
        // Each entity gets the fixed address type P2WPKH, and the transaction type is stored as
        // its code; the other fields copy straight from the DTO.
        val entities = transactions.map { tx ->
            DbLtcTransactionEntity(
                transactionHash = tx.hash,
                credentialId = blockHeight,
                addressType = "P2WPKH",
                value = tx.value,
                date = tx.date,
                addressFrom = tx.addressFrom,
                addressTo = tx.addressTo,
                fee = tx.fee,
                confirmations = tx.confirmations,
                typeTx = tx.type.code,
                walletId = tx.walletId,
            )
        }
        gateway.transactionDao.insertAll(ArrayList(entities))
    }
}
