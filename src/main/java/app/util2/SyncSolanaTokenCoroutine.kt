/*
 * Syncs one Solana token and reports the outcome as a WalletState. A token that is not stale is
 * reported as a success after a one-second pause, with no gateway calls. A stale token has its
 * price and transaction fetches run in parallel, and its sync time is recorded only after both
 * finish. Price and sync-time errors are gathered into one failure, while transaction errors are
 * only logged.
 */
package app.util2

import app.bundle.combineExceptions
import app.logging.Logger2
import logging.Logger
import app.transaction4.SolanaToken
import app.wallet.state.WalletState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import java.util.ArrayList
import java.util.Collections

class SyncSolanaTokenCoroutine(
    private val deps: SyncSolanaTokenDeps,
    private val token: SolanaToken,
) {
    suspend operator fun invoke(): WalletState {
        if (!token.isStale()) {
            delay(1000L)
            return WalletState.WalletSuccess(token)
        }

        // Collected from the price job and the sync time update; transaction errors are only logged.
        val errors = Collections.synchronizedList(ArrayList<Exception>())
        // Returns only when both jobs are done, so the sync time is written after every fetch has
        // completed or failed.
        supervisorScope {
            FetchJobsCoroutine(deps, token, errors).run(this)
        }

        try {
            // The sync time is written even when the price job failed, and it uses the wall-clock
            // time in milliseconds.
            deps.solanaGateway.updateTokenLastSyncTime(token = token, time = System.currentTimeMillis())
        } catch (e: Exception) {
            Logger.LoggerInstance.e(e)
            errors += e
        }

        // For example, if the price fetch fails but the time update succeeds, the list holds one
        // error and the result is a WalletFailure.
        return if (errors.isNotEmpty()) {
            WalletState.WalletFailure(token, combineExceptions(errors))
        } else {
            WalletState.WalletSuccess(token)
        }
    }

    private class FetchJobsCoroutine(
        private val deps: SyncSolanaTokenDeps,
        private val token: SolanaToken,
        private val errors: MutableList<Exception>,
    ) {
        /**
         * Both jobs catch their own exceptions, so awaitAll normally just waits for the two to
         * finish.
         */
        suspend fun run(scope: CoroutineScope) =
            awaitAll(
                scope.async { PriceJob(deps, token, errors).run() },
                scope.async { TransactionsJob(deps, token).run() },
            )

        private class TransactionsJob(
            private val deps: SyncSolanaTokenDeps,
            private val token: SolanaToken,
        ) {
            suspend fun run() {
                try {
                    val transactions = deps.solanaGateway.fetchTokenTransactions(token = token)
                    // Transactions are saved only when the fetch succeeds; any failure in either
                    // step is logged and then dropped.
                    deps.solanaGateway.saveTokenTransactions(transactions = transactions)
                } catch (e: Exception) {
                    Logger.LoggerInstance.e(e)
                }
            }
        }

        private class PriceJob(
            private val deps: SyncSolanaTokenDeps,
            private val token: SolanaToken,
            private val errors: MutableList<Exception>,
        ) {
            suspend fun run() {
                try {
                    val price = deps.priceGateway.fetchPrice(token)
                    // A price is saved only when it was fetched; any failure is both logged and
                    // added to the shared errors.
                    deps.priceGateway.savePrice(price)
                } catch (e: Exception) {
                    Logger.LoggerInstance.e(e)
                    errors += e
                }
            }
        }
    }
}
