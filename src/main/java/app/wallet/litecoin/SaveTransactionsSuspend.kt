/*
 * Suspend block that saves the given transactions through the syncer's fee repository; a null list
 * throws NullPointerException instead of saving nothing.
 */
package app.wallet.litecoin

import app.transaction.TransactionDto
import kotlinx.coroutines.CoroutineScope

class SaveTransactionsSuspend(
    @JvmField val syncer: LtcSyncByAddressees,
    @JvmField val transactions: List<TransactionDto>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        syncer.feeRepository.saveTransactions(transactions!!, null)
    }
}
