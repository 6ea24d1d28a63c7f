package app.send

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** Logs a failure of the swap quote stream (app.navigation.ActionHandler kind 11); the quotes stop then. */
object SwapErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = Timber.e(t)
}
