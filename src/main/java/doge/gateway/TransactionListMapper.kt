package doge.gateway

import app.doge.entity.DbDogeTransactionEntity
import wallet.doge.DogeTransaction

/**
 * Maps each `DogeTransaction` to a `DbDogeTransactionEntity` row tagged
 * with the given credential id and the "P2PKH" type, then inserts the rows.
 */
internal class TransactionListMapper(
    private val gateway: DogeGateway,
    private val transactions: List<DogeTransaction>
) : (Int) -> Any? {
    /**
     * The type is fixed to "P2PKH" regardless of each transaction's own address type.
     */
    override fun invoke(credentialId: Int): Any? {
        val entities = transactions.map { dogeTx ->
            DbDogeTransactionEntity(
                dogeTx.hash,
                credentialId,
                "P2PKH",
                dogeTx.value,
                dogeTx.date,
                dogeTx.addressFrom,
                dogeTx.addressTo,
                dogeTx.fee,
                dogeTx.confirmations,
                dogeTx.type.code,
                dogeTx.walletId
            )
        }
        // This returns the DAO's Rx result, so insertion takes effect only as that result is used.
        return gateway.dogeTransactionDao.insertTransactionsRx(ArrayList(entities))
    }
}
