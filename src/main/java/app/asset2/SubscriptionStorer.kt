/*
 * Keeps the new subscription's disposable on the view model, where a later reset can dispose of
 * it.
 */
package app.asset2

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class SubscriptionStorer(private val viewModel: AssetsViewModel): Consumer<Disposable> {

    override fun accept(it: Disposable) {
        viewModel.activeSubscription = it
    }


}
