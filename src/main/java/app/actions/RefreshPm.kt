package app.actions

import app.base.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * A model whose refresh stream is started by its screen (app.selector.ui.ActionLambda kind 1): the
 * subscription is kept with the model, so it ends when the model is destroyed.
 */
open class RefreshPm : BasePresenter() {

    class SubscribeConsumer(private val pm: RefreshPm) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            pm.disposables.add(disposable)
        }
    }
}
