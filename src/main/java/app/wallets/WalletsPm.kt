package app.wallets

import app.base.BasePresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The wallets list's model (app.selector.ui.ActionLambda kind 6): the subscription of its stream is
 * kept with the model, so it ends when the model is destroyed.
 */
open class WalletsPm : BasePresenter() {

    class SubscribeConsumer(private val pm: WalletsPm) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) {
            pm.disposables.add(disposable)
        }
    }
}
