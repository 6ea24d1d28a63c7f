/*
 * Refreshes a stale wallet by running three fetch-then-save chains at the same time: price, nonce
 * then balance, and transactions. It then updates fees and returns success, or a failure that
 * carries the combined exceptions. Errors from the price, balance and fee steps go into one shared
 * list, while transaction errors are only logged.
 */
package app.ton.send

import app.bundle.combineExceptions
import app.log.Logger2
import logging.Logger
import app.ton2.TonWallet
import app.wallet.state.WalletState
import java.util.Collections
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.supervisorScope

class SyncTonWalletInvoke(
    private val gateways: SyncTonWalletGateways,
    private val wallet: TonWallet
) {

    suspend operator fun invoke(): WalletState {
        // A wallet that is not stale gets success after a one-second delay, with no gateway
        // called.
        if (wallet.isStale().not()) {
            delay(1000)
            return WalletState.WalletSuccess(wallet)
        }
        // The list is synchronized because the async blocks may add to it from different threads
        // at once.
        val errors = Collections.synchronizedList(ArrayList<Exception>())

        // supervisorScope keeps one child's failure from cancelling its siblings, and the block
        // returns only after all three children finish.
        supervisorScope {
            listOf(
                async {
                    try {
                        gateways.priceGateway.fetchPrice(wallet)
                    } catch (ex: Exception) {
                        Logger2.instance.e(ex)
                        errors.add(ex)
                        // A null result makes the safe-call let skip the save step.
                        null
                    }?.let { price ->
                        try {
                            gateways.priceGateway.savePrice(price)
                        } catch (ex: Exception) {
                            Logger2.instance.e(ex)
                            errors.add(ex)
                        }
                    }
                },
                async {
                    try {
                        gateways.tonGateway.getNonce()
                    } catch (ex: Exception) {
                        Logger2.instance.e(ex)
                        errors.add(ex)
                        null
                    }?.let { nonce ->
                        try {
                            // This runs only if getNonce succeeded, and the nonce it returned is
                            // passed in here.
                            gateways.tonGateway.getBalance(nonce)
                        } catch (ex: Exception) {
                            Logger2.instance.e(ex)
                            errors.add(ex)
                        }
                    }
                },
                // Transaction sync failures are only logged, not reported as errors
                async {
                    try {
                        gateways.tonGateway.fetchTransactions(wallet)
                    } catch (ex: Exception) {
                        Logger2.instance.e(ex)
                        null
                    }?.let { tx ->
                        try {
                            gateways.tonGateway.saveTransactions(tx)
                        } catch (ex: Exception) {
                            Logger2.instance.e(ex)
                        }
                    }
                }
            ).awaitAll()
        }
        try {
            // This runs after all three chains finish, with the current time and null.
            gateways.tonGateway.updateFees(System.currentTimeMillis(), null)
        } catch (ex: Exception) {
            Logger2.instance.e(ex)
            errors.add(ex)
        }
        return when {
            // Success needs an empty error list, so a failed transaction sync alone still returns
            // success.
            errors.isNotEmpty().not() -> WalletState.WalletSuccess(wallet)
            else -> WalletState.WalletFailure(wallet, combineExceptions(errors))
        }
    }
}
