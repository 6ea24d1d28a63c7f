/*
 * Saves the given fee model through the gateway, keyed by the hash held in the view model's
 * additional info.
 */
package app.tron

import app.alerts.model.TransactionViewModel
import app.transactions2.TrcTxFeeModel

class GetTronTransactionMetadata(
    private val transaction: TransactionViewModel,
    private val deps: TronResourceDeps,
    private val wallet: TrcTxFeeModel
) {

    suspend operator fun invoke() {
        deps.tronGateway.saveTransaction(wallet, transaction.additionalInfo.hash)
    }
}
