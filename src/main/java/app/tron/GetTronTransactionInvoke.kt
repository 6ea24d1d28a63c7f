/*
 * Fetches the gateway's optional fee model for the hash held in the view model's additional info.
 */
package app.tron

import app.alerts.model.TransactionViewModel
import app.optional.Optional
import app.transactions2.TrcTxFeeModel

class GetTronTransactionInvoke(
    private val deps: TronResourceDeps,
    private val transaction: TransactionViewModel,

    ) {
    suspend operator fun invoke(): Optional<TrcTxFeeModel> =
        deps.tronGateway.getTransaction(transaction.additionalInfo.hash)
}
