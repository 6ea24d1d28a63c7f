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
}
