/*
 * Passes each WalletState on as a Single, reporting failures first. For a WalletFailure the user
 * id is fetched, ChainFilter maps it with the analytics dependencies and wallet, and ErrorReporter
 * turns that result into a Completable before the original state is emitted.
 */
package app.wallet.sync

import app.relay.socket.ErrorReporter
import app.flow.ChainFilter
import app.wallet.state.WalletState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SyncResultHandler(val manager: SyncManager) : Function<Any, Any> {
    override fun apply(it: Any): Any {
        // The input must be a WalletState; anything else throws ClassCastException.
        val syncResult = it as WalletState
        return if (syncResult is WalletState.WalletFailure) {
            val deps = manager.analyticsDependencies
            val wallet = syncResult.wallet
            val error = syncResult.error
            // Report the failure, but pass the result on even if reporting fails
            deps.getUserIdUseCase.invoke()
                .flatMap { userId -> ChainFilter(1, deps, wallet).apply(userId) as Single<*> }
                .flatMapCompletable { familyAndUserId -> ErrorReporter(error, deps).apply(familyAndUserId) as Completable }
                .toSingleDefault(syncResult).onErrorReturnItem(syncResult)
        } else {
            // States other than WalletFailure are passed on with no reporting.
            Single.just(syncResult)
        }
    }
}
