/*
 * Coroutine body that runs GetLtcTransactionCoroutine with the Litecoin dependencies and the
 * request on the IO dispatcher, and returns its untyped result.
 */
package app.wallet.balance

import app.alerts.model.TransactionViewModel
import app.wallet.litecoin.GetLtcTransactionCoroutine
import app.wallet.litecoin.LtcTransactionDependencies as LtcDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadTransactionDetailsStep1Coroutine(
    private val useCase: LoadTransactionDetailsUseCase,
    private val request: TransactionViewModel
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val ltcDependencies: LtcDependencies = useCase.ltcDependencies
        // withContext suspends the caller until the coroutine finishes on Dispatchers.IO; any
        // exception it throws propagates out of invoke.
        val withContext: Any? =
            withContext(
                Dispatchers.IO,
                GetLtcTransactionCoroutine(ltcDependencies, request)
            )
        return withContext
    }
}
