/*
 * Refreshes a stale Ripple wallet by fetching its price, transactions and balance in parallel. It
 * then stamps the sync time and maps any collected errors to a WalletState. A wallet that is not
 * stale skips all network work and returns success after a one-second delay.
 */
package app.wallet.ripple

import app.wallet.state.WalletState
import ripple.RippleWallet
import error.ErrorList
import logging.Logger
import java.util.ArrayList
import java.util.Collections
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope

class SyncRippleWalletCoroutine(private val gateways: SyncGateways, private val wallet: RippleWallet) {
    suspend fun invoke(): WalletState {
        if (!wallet.isStale()) {
            delay(1000);
            return WalletState.WalletSuccess(wallet);
        }
        // Only balance failures are collected and reported back
        var errors = Collections.synchronizedList(ArrayList<java.lang.Exception>());
        // supervisorScope returns only after all three children finish, and a failing child does
        // not cancel its siblings; each job also catches its own exceptions.
        supervisorScope {
            val priceJob = async {
                try {
                    val price = gateways.priceGateway.fetchPrice(wallet);
                    gateways.priceGateway.savePrice(price);
                } catch (e: java.lang.Exception) {
                    Logger.e(e);
                }
            }
            val txJob = async {
                try {
                    val transactions = gateways.rippleGateway.fetchTransactions(wallet);
                    gateways.rippleGateway.saveTransactions(transactions, null);
                } catch (e: java.lang.Exception) {
                    Logger.e(e);
                }
            }
            val balanceJob = async {
                try {
                    var balance = gateways.rippleGateway.fetchWalletBalance();
                    gateways.rippleGateway.updateWalletBalance(balance);
                } catch (e: java.lang.Exception) {
                    errors.add(e);
                    Logger.e(e);
                }
            }
            awaitAll(priceJob, txJob, balanceJob)
        };
        // The sync time is saved after the parallel jobs; its failure is only logged, never reported.
        try {
            gateways.rippleGateway.updateWalletLastSyncTime(System.currentTimeMillis());
        } catch (e: java.lang.Exception) {
            Logger.e(e);
        }
        // An empty list means the balance was updated, even if the price or transaction sync
        // failed.
        if (errors.isNotEmpty()) {
           return WalletState.WalletFailure(wallet, ErrorList(errors))
        } else {
            return WalletState.WalletSuccess(wallet)
        }
    }
}
