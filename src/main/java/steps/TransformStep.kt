package steps

import app.state2.SyncStateSetEntity
import app.state2.UiState
import common.ConfigState
import io.reactivex.rxjava3.functions.Function

/**
 * Maps a pair of sync and config states to what the screen shows. Kind 1 (app.erc20.send.PipelineStep kind 1, the
 * target is the walletsync.WalletSyncInteractor): only the config fetch decides, as app.wallet.litecoin.
 * LitecoinActionHandler kind 1 reads it: ready is Idle, a failed fetch is an Error, anything else still loads.
 */
class TransformStep(
    private val target: Any?,
    private val kind: Int,
) : Function<SyncStateSetEntity, UiState> {

    override fun apply(state: SyncStateSetEntity): UiState = when (val configState = state.fetchConfigState) {
        is ConfigState.SwapReady -> UiState.Idle
        is ConfigState.EmptyResult -> UiState.Error(configState.error ?: Throwable())
        else -> UiState.Loading
    }
}
