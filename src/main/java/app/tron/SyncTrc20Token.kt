package app.tron

import app.bundle.combineExceptions
import app.transactions2.Trc20Token
import app.wallet.state.WalletState
import kotlinx.coroutines.CancellationException
import logging.Logger

/**
 * Syncs one TRC-20 token of the Tron wallet: its USD price (SyncTrc20TokenStep2), then its sync time
 * (SyncTrc20TokenStep3), which advances even when the price fails. The balance comes with the
 * account sync (TronTransferUseCase). A token synced in the last ten seconds is left alone.
 */
class SyncTrc20Token(private val deps: TronWalletDeps, private val token: Trc20Token) {
    suspend operator fun invoke(): WalletState {
        if (!token.isStale()) return WalletState.WalletSuccess(token)
        val errors = listOf(SyncTrc20TokenStep2(deps, token)::invoke, SyncTrc20TokenStep3(deps, token)::invoke).mapNotNull { step ->
            try {
                step()
                null
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Logger.LoggerInstance.e(e)
                e
            }
        }
        return if (errors.isEmpty()) WalletState.WalletSuccess(token) else WalletState.WalletFailure(token, combineExceptions(errors))
    }
}
