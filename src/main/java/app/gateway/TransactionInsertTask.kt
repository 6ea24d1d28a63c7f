package app.gateway

import io.reactivex.rxjava3.functions.Action
import app.orders.DetailedTransaction

class TransactionInsertTask(private val owner: CexOrderGateway, private val credentialId: Int?, private val transaction: DetailedTransaction) :
    Action {
    override fun run() {
        // This runs on whichever thread executes the action.
        owner.cexOrderDao.insert(
            credentialId!!,
            transaction.timestamp,
            transaction.id,
            transaction.from.currency.chain ?: "",
            transaction.to.currency.chain ?: "",
            transaction.status.value,
            transaction.from.fee,
            transaction.to.fee,
            transaction.feeCurrency,
            transaction.from.address,
            transaction.to.address,
            transaction.from.amount,
            transaction.to.amount,
        )
    }
}
