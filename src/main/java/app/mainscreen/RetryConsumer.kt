/*
 * Fires the presenter's retrySignal once for each unlock event that ResubscribeMapper passes
 * through it.
 */
package app.mainscreen

import io.reactivex.rxjava3.functions.Consumer

class RetryConsumer<T>(private val presenter: MainScreenPresenter) : Consumer<Unit> {
    override fun accept(t: Unit) {
        presenter.triggerAction(presenter.retrySignal, Unit)
    }
}
