/*
 * Writes any error into the store's state as EmptyResult, so results() subscribers receive the
 * failure.
 */
package app.domain.interactors


import io.reactivex.rxjava3.functions.Consumer
import common.ConfigState
class ErrorStateConsumer<T>(
    val store: AssetDetailsStore
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        store.state.accept(ConfigState.EmptyResult(error))
    }
}
