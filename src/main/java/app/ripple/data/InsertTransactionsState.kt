/*
 * Classifies fetched ripple transactions relative to the current address and stores them as
 * entities for the current account. It first loads the stored xrp coin asset through GetAssetState
 * on the IO dispatcher. It then reads the account id and address, maps each transaction and
 * inserts the whole list in a single insertAll call.
 */
package app.ripple.data

import app.ripple.model.RippleTransaction
import app.ripple.RippleTransaction as RippleTransactionEntity
import app.ripple.model.RippleTransaction.TransactionType as RippleTxType
import app.transaction.TransactionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertTransactionsState(private val gateway: RippleDataGateway, private val txs: List<RippleTransaction>) {

    suspend operator fun invoke() {
        val tokenId = withContext(Dispatchers.IO) {
            GetAssetState(gateway).invoke()
        }
        val accountId = gateway.currentAccountId()
        val address = gateway.getAddress()

        gateway.rippleTransactionDao.insertAll(ArrayList(
            txs.map { tx ->
                val type = when {
                    // Branch order matters: an unapplied transaction is FAILED even if this
                    // address sent or received it. An account delete sent from this address takes
                    // precedence over a plain SEND.
                    !tx.applied -> TransactionType.FAILED
                    tx.type == RippleTxType.ACCOUNT_DELETE && tx.addressFrom == address -> TransactionType.XRP_ACCOUNT_DELETE
                    tx.addressFrom == address -> TransactionType.SEND
                    tx.addressTo == address -> TransactionType.RECEIVE
                    else -> TransactionType.UNKNOWN
                }
                // status stores the derived type's code, while type keeps the raw ripple type.
                RippleTransactionEntity(
                    accountId = accountId,
                    txHash = tx.hash,
                    timeStamp = tx.timestamp,
                    from = tx.addressFrom,
                    to = tx.addressTo,
                    type = tx.type.rawType,
                    status = type.code,
                    applied = tx.applied,
                    amount = tx.amount,
                    fee = tx.fee,
                    assetId = tokenId.toCellBytes(),
                    coinId = tokenId.identifier,
                    destinationTag = tx.destinationTag
                )
            })
        )

    }
}
