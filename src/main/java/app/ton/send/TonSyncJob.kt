/*
 * Fetches and saves a token's price while, at the same time, updating the account and passing the
 * resulting balance to signTransaction. Each failure is logged and appended to the shared error
 * list instead of being thrown.
 */
package app.ton.send

import app.ton2.TonToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import logging.Logger

class TonSyncJob(
    private val syncer: TonTokenSyncer,
    private val token: TonToken,
    private val errors: MutableList<Exception>
) {
    // Runs price and balance sync side by side in the caller's scope; failures are collected into errors
    suspend operator fun invoke(scope: CoroutineScope) = with(scope) {
        val priceJob = async {
            try {
                val price = syncer.priceGateway.fetchPrice(token)
                syncer.priceGateway.savePrice(price)
            } catch (e: Exception) {
                Logger.LoggerInstance.e(e)
                errors.add(e)
            }
        }
        
        val balanceJob = async {
            try {
                // The balance returned here is the input to signTransaction, so a failure in
                // updateAccount skips the signing step.
                val balance = syncer.tonGateway.updateAccount(token)
                syncer.tonGateway.signTransaction(balance, token)
            } catch (e: Exception) {
                Logger.LoggerInstance.e(e)
                errors.add(e)
            }
        }
        
        // Both jobs catch their own exceptions, so awaiting them only waits for completion and
        // does not rethrow.
        awaitAll(priceJob, balanceJob)
    }
}
