/*
 * Refreshes a stale wallet's price, transactions and balance concurrently, then refreshes network
 * state and reports a WalletState. The three fetches run as async children of a supervisorScope
 * and each catches its own exceptions, so none stops the others. Only balance failures are
 * collected and turn the result into a failure. Price, transaction and network failures are logged
 * only.
 */
package app.wallet.sync

import app.wallet.state.WalletState
import app.wallet11.XdcWallet
import logging.Logger
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.Collections
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope
import logging.Logger2

class SyncWalletCoroutine(
    private val gateways: RenleLixPriceGateways,
    private val wallet: XdcWallet
) {
    suspend operator fun invoke(): WalletState = coroutineScope {
        // A fresh wallet is returned as success without any network calls.
        if (!wallet.isStale()) {
            delay(1000L) // 1 second delay
            return@coroutineScope WalletState.WalletSuccess(wallet)
        }

        // Only the balance job adds to this list, so it alone decides failure.
        val errors = Collections.synchronizedList(mutableListOf<Exception>())

        // Launch tasks concurrently
        supervisorScope { // errors won't cancel sibling coroutines
            val priceJob = async {
                try {
                    gateways.priceGateway
                        .fetchPrice(wallet)
                        .let { gateways.priceGateway.savePrice(it) }
                } catch (ex: Exception) {
                    Logger2.e(ex)
                }
            }

            // Transactions are fetched for a copy whose block height is the chain tip; the original
            // wallet is left unchanged and is what gets returned.
            val txListJob = async {
                try {
                    val supply = gateways.renleLixGateway.getTotalSupply()
                    // This runs before the copy, so if it throws, no transactions are fetched or
                    // stored.
                    gateways.renleLixGateway.verifyAmount(supply)

                    val updatedWallet = wallet.copy(blockHeight = supply)
                    val txList = gateways.renleLixGateway.fetchTransactions(updatedWallet)
                    gateways.renleLixGateway.storeTransactions(txList)
                } catch (ex: Exception) {
                    Logger2.e(ex)
                }
            }

            val balanceJob = async {
                try {
                    gateways.renleLixGateway
                        .refreshBalance(wallet.address)
                        .let { gateways.renleLixGateway.storeBalance(it) }
                } catch (ex: Exception) {
                    errors += ex
                    Logger2.e(ex)
                }
            }

            // wait for all three jobs
            awaitAll(priceJob, txListJob, balanceJob)
        }

        // AFTER all tasks, update general network state
        try {
            // Runs after the supervisorScope has finished all three jobs, so it never overlaps
            // them.
            gateways.renleLixGateway.refreshNetworkState()
        } catch (ex: Exception) {
            Logger2.e(ex)
        }

        // Final verdict
        return@coroutineScope if (errors.isEmpty()) {
            WalletState.WalletSuccess(wallet)
        } else {
            // With one balance error, for example, the composite wraps that single exception, and
            // the state still carries the original wallet.
            val composite = CompositeException(errors)
            Logger2.e(composite)   // surface the aggregate once
            WalletState.WalletFailure(wallet, composite)
        }
    }
}
