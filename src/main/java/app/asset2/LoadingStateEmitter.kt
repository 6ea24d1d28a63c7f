/*
 * Resets the view model's price state to Loading each time the stream it is attached to is
 * subscribed.
 */
package app.asset2

import common.ConfigState
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class LoadingStateEmitter(private val viewModel: AssetsViewModel): Consumer<Disposable> {

    override fun accept(it: Disposable) {
        viewModel.pricesState.accept(ConfigState.Loading())
    }
}
