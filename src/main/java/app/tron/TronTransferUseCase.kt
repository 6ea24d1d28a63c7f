/*
 * Refreshes a Tron wallet's price, account, transactions and sync time, and returns a WalletState.
 * Errors from savePrice or from the account fetch or save become WalletFailure, while the other
 * steps swallow theirs.
 */
package app.tron

import app.api3.NotificationRepository
import app.transactions2.TronGateway
import app.transactions2.TronWallet
import app.wallet.state.WalletState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class TronTransferUseCase(
    private val tronGateway: TronGateway,
    private val priceGateway: NotificationRepository
) {

    suspend fun transfer(wallet: TronWallet): WalletState {
        return try {
            // A wallet that is not stale skips every fetch and succeeds after a one-second delay.
            if (wallet.isStale().not()) {
                delay(1000)
                return WalletState.WalletSuccess(wallet)
            }

            runCatching { priceGateway.fetchPrice(wallet) }.getOrNull()?.let {
                priceGateway.savePrice(it)
            }
            val account = tronGateway.fetchAccount()
            tronGateway.saveAccount(account)

            // Transaction errors are only printed, so the sync time is still saved after them.
            runCatching {
                val transactions = tronGateway.fetchTransactions()
                tronGateway.saveTransactions(transactions)
            }.exceptionOrNull()?.printStackTrace()

            runCatching { tronGateway.saveSyncTime(System.currentTimeMillis()) }

            WalletState.WalletSuccess(wallet)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            WalletState.WalletFailure(wallet, e)
        }
    }
}
