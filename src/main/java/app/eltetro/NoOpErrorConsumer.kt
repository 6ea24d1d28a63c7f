/*
 * Discards every Throwable; DetailsPresenter uses it for confirm-click stream errors.
 */
package app.eltetro

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
