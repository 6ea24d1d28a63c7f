/*
 * Converts each transaction DTO into a BchTransactionRecord tagged with the current credential id
 * and writes the whole list in one insertAll call on the gateway's transaction DAO. Every record
 * gets the fixed address type "P2PKH", whatever the source transaction holds.
 */
package app.bitcoincash.gateway

import app.math.BchTransactionRecord
import app.transaction.TransactionDto

class InsertTransactionsCoroutine(
    private val gateway: BitcoinCashDataGateway,
    private val transactions: List<TransactionDto>
) {
    suspend fun execute() {
        // Read once before mapping, so every record in the batch shares this credentialId.
        val currencyType = gateway.credentialDao.getIdCredential()
        val records = transactions.map {
            BchTransactionRecord(
                transactionHash = it.hash,
                credentialId = currencyType,
                addressType = "P2PKH",
                date = it.date,
                fee = it.fee,
                addressFrom = it.addressFrom,
                addressTo = it.addressTo,
                value = it.value,
                confirmations = it.confirmations,
                typeTx = it.type.code,
                walletId = it.walletId
            )
        }
        gateway.bitcoinCashTransactionDao.insertAll(ArrayList(records))
    }
}
