package app.litecoin.data

import app.db.ltc.DbLtcTransactionEntity
import app.transaction.TransactionDto

class InsertTransactions(
    private val gateway: LtcDataGateway,
    private val transactions: List<TransactionDto>
) {
    suspend operator fun invoke() {
        // One block height is read before mapping, so every inserted entity in this batch gets the
        // same height.
        val blockHeight = gateway.walletStore.getBlockHeight()
        val entities = transactions.map { tx ->
            DbLtcTransactionEntity(
                hash = tx.hash,
                blockHeight = blockHeight,
                scriptType = "P2WPKH",
                value = tx.value,
                date = tx.date,
                senderAddress = tx.addressFrom,
                recipientAddress = tx.addressTo,
                fee = tx.fee,
                confirmations = tx.confirmations,
                type = tx.type.e,
                assetId = tx.walletId,
            )
        }
        gateway.transactionDao.insertAll(entities)
    }
}
