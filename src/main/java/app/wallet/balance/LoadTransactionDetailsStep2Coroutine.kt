/*
 * Coroutine body that passes the request to the use case's BchTransactionCreator.send and returns
 * its result untyped.
 */
package app.wallet.balance

import app.alerts.model.TransactionViewModel
import bch.BchTransactionCreator
import kotlinx.coroutines.CoroutineScope

class LoadTransactionDetailsStep2Coroutine(
    private val useCase: LoadTransactionDetailsUseCase,
    private val request: TransactionViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val bchTransactionCreator: BchTransactionCreator = useCase.bchTransactionCreator
        // No dispatcher switch is made here, so send runs in the calling context.
        val send = bchTransactionCreator.send(request)
        return send
    }
}
