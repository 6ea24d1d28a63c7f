/*
 * Refreshes a stale token by running TonSyncJob inside a supervisor scope, then records the sync
 * time, and turns any collected exceptions into a failure state. A token that is not stale returns
 * success without any gateway call.
 */
package app.ton.send

import app.api3.NotificationRepository
import app.bundle.combineExceptions
import app.ton2.TonToken
import app.wallet.state.WalletState
import kotlinx.coroutines.supervisorScope
import logging.Logger
import wallet.data2.WalletDataSource
import java.util.Collections

/**
 * Synchronizes the price and balance of a TON token
 */
class TonTokenSyncer(
    val tonGateway: WalletDataSource,
    val priceGateway: NotificationRepository
) {

    suspend fun syncToken(token: TonToken): WalletState {

        // Skip if synchronization not required
        if (!token.isStale()) {
            return WalletState.WalletSuccess(token)
        }
        
        // Synchronized because both concurrent jobs and the later sync-time step append to this
        // list.
        val errors = Collections.synchronizedList(mutableListOf<Exception>())
        
        supervisorScope {
            TonSyncJob(this@TonTokenSyncer, token, errors).invoke(this)
        }
        
        // Runs after supervisorScope returns, so the sync time is written even when price or
        // balance sync failed.
        try {
            tonGateway.updateSyncTime(token, System.currentTimeMillis())
        } catch (e: Exception) {
            Logger.LoggerInstance.e(e)
            errors.add(e)
        }
        
        return if (errors.isNotEmpty()) {
            WalletState.WalletFailure(token, combineExceptions(errors))
        } else {
            WalletState.WalletSuccess(token)
        }
    }
}
