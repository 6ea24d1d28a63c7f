package app.provider

import common.ConfigState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.rx3.asObservable

/**
 * The state of the wallet's config fetch at sign-in (app.wallet.sync.FetchConfigUseCase): not run yet (SwapIdle),
 * Loading, done (SwapReady) or failed with its cause (EmptyResult).
 */
class FetchConfigStateProvider {
    private val current = MutableStateFlow<ConfigState<Unit>>(ConfigState.SwapIdle)

    val state: StateFlow<ConfigState<Unit>> get() = current

    fun update(state: ConfigState<Unit>) {
        current.value = state
    }

    /** The state as a stream, the current one first (walletsync.WalletSyncInteractor's network states). */
    fun observe(): io.reactivex.rxjava3.core.Observable<ConfigState<Unit>> = state.asObservable()
}
