package state

import common.ConfigState
import io.reactivex.rxjava3.core.ObservableSource

/**
 * Keeps the latest configuration state and hands it to its observers (app.text.ReactiveStore, made by
 * app.text.StoreProvider; written for the build, the first commit holds no file of it).
 */
interface StateStore {
    fun update(state: ConfigState<Unit>)

    fun observe(): ObservableSource<*>

    /** The enabled or disabled state recorded for each configuration key (app.pipeline.ChainWalletDeps records them). */
    val states: MutableMap<keys.ConfigKey, config.ConfigState>
}
