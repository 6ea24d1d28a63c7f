/*
 * When run, writes one detailed transaction as an order row through the owner's DAO, with the same
 * field mapping and the same empty-string rule for a missing sent hash as OrderTransactionsMapper.
 */
package app.gateway

import io.reactivex.rxjava3.functions.Action
import app.orders.DetailedTransaction

class TransactionInsertTask(private val owner: CexOrderGateway, private val credentialId: Int?, private val transaction: DetailedTransaction) :
    Action {
    override fun run() {
        owner.cexOrderDao.insert(
            credentialId!!,
            transaction.timestamp,
            transaction.walletId,
            transaction.send.hash.value ?: "",
            transaction.receive.hash.value,
            transaction.type.identifier,
            transaction.send.icon,
            transaction.receive.icon,
            transaction.memo,
            transaction.send.asset,
            transaction.receive.asset,
            transaction.send.amount,
            transaction.receive.amount,
        )
    }
}
