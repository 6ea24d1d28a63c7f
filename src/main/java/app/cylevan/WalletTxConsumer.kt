/*
 * Receives the pair built by CompositeHandler's two-argument apply. For a selected tx mode with
 * present key info, it stores that info in the send state and emits a Done navigation event.
 */
package app.cylevan

import common.Optional
import effects.ScreenEvent
import io.reactivex.rxjava3.functions.Consumer
import app.util.ActionUtils as LiveDataExt
import pubkeyinfo.SolanaPubkeyInfo
import txmode.TxMode

class WalletTxConsumer<T : Any>(val owner: CyleVanViewModel) : Consumer<T> {

    override fun accept(t: T) {
        @Suppress("UNCHECKED_CAST")
        val pair = t as Pair<TxMode, Optional<SolanaPubkeyInfo?>>

        val (kind, solanaPubkeyInfo) = pair
        // Other modes, or empty key info, do nothing.
        if (kind is TxMode.Selected) {
            if (solanaPubkeyInfo.isPresent) {
                val info = solanaPubkeyInfo.value!!
                owner.sendState.pubkeyInfo.accept(info)
                val success = ScreenEvent.Navigation.Done()
                LiveDataExt.emit(owner.events, success)
            }
        }
    }
}
