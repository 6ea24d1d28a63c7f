/*
 * Syncs a Solana wallet's price, account info, transactions and token balances when the wallet is
 * stale, then records the sync time and returns a WalletState. The four fetch-and-save jobs run at
 * the same time inside a supervisorScope, and each one catches and logs its own exception. Errors
 * from the price, account-info and token-balance jobs, and from the sync-time update, are
 * collected and combined into a WalletFailure. A wallet that is not stale skips all network work
 * and reports success after a one-second delay.
 */
package app.util2

import app.bundle.combineExceptions
import logging.Logger.LoggerInstance
import app.transaction4.SolanaWallet
import app.wallet.state.WalletState
import java.util.Collections
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope

internal class SyncSolanaWallet(
    private val deps: SyncSolanaTokenDeps,
    private val wallet: SolanaWallet,
) {
    suspend operator fun invoke(): WalletState =
        if (wallet.isStale()) {
            // The list is synchronized because the async blocks may add errors from different
            // threads at once.
            val errors: MutableList<Exception> = Collections.synchronizedList(mutableListOf())

            // supervisorScope waits for all four children, and each one catches its own Exception,
            // so awaitAll returns only once every job has finished, whether or not it succeeded.
            supervisorScope {
                awaitAll(
                    async {
                        try {
                            val price = deps.priceGateway.fetchPrice(wallet)
                            deps.priceGateway.savePrice(price)
                        } catch (e: Exception) {
                            LoggerInstance.e(e)
                            errors.add(e)
                        }
                    },
                    async {
                        try {
                            val feeDto = deps.solanaGateway.fetchAccountInfo()
                            deps.solanaGateway.saveAccountInfo(feeDto)
                        } catch (e: Exception) {
                            LoggerInstance.e(e)
                            errors.add(e)
                        }
                    },
                    async {
                        // Transaction sync failures are only logged, not reported as errors
                        try {
                            val transactions = deps.solanaGateway.fetchTransactions(wallet)
                            deps.solanaGateway.saveTransactions(transactions)
                        } catch (e: Exception) {
                            LoggerInstance.e(e)
                        }
                    },
                    async {
                        try {
                            val tokenBalances = deps.solanaGateway.fetchTokenBalances()
                            deps.solanaGateway.saveTokenBalances(tokenBalances)
                        } catch (e: Exception) {
                            LoggerInstance.e(e)
                            errors.add(e)
                        }
                    },
                )
            }

            // This runs after all the fetches have finished, so the sync time is updated even when
            // some of them failed.
            try {
                deps.solanaGateway.updateLastSyncTime(System.currentTimeMillis())
            } catch (e: Exception) {
                LoggerInstance.e(e)
                errors.add(e)
            }

            // For example, if only the price fetch fails, errors holds one exception and the
            // result is WalletFailure, while a failed transaction fetch alone still gives
            // WalletSuccess.
            if (errors.isNotEmpty()) {
                WalletState.WalletFailure(wallet, combineExceptions(errors))
            } else {
                WalletState.WalletSuccess(wallet)
            }
        } else {
            delay(1000)
            WalletState.WalletSuccess(wallet)
        }
}
