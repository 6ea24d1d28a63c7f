/*
 * Maps BchTransaction transfers to BchTransactionRecord rows, copying each transfer's own
 * addressType.value, and stores them through a single insertAll call on the gateway's transaction
 * DAO.
 */
package app.bitcoincash.gateway

import app.bch.BchTransaction
import app.math.BchTransactionRecord

class SaveOrReplaceBchTransactionsCoroutine(
    private val gateway: BitcoinCashDataGateway,
    private val transfers: List<BchTransaction>
) {
    suspend fun execute() {
        // Read once, so all records in the batch carry the same credentialId.
        val currencyType = gateway.credentialDao.getIdCredential()
        val records = transfers.map {
            BchTransactionRecord(
                transactionHash = it.hash,
                credentialId = currencyType,
                addressType = it.addressType.value,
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
        // An empty transfer list still reaches insertAll, as an empty ArrayList.
        gateway.bitcoinCashTransactionDao.insertAll(ArrayList(records))
    }
}
