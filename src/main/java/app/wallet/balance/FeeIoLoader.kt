/*
 * Runs the jetton fee use case on the IO dispatcher and suspends the caller until it returns.
 */
package app.wallet.balance

import fees.FeeEstimator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeeIoLoader(private val owner: FeeEstimator) {
    suspend fun run() = withContext(Dispatchers.IO) {
        owner.estimateJettonFeeUseCase.invoke()
    }
}
