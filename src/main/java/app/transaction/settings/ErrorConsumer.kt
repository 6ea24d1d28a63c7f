package app.transaction.settings

import io.reactivex.rxjava3.functions.Consumer

/**
 * Every error passed here is discarded without effect.
 */
object ErrorConsumer : Consumer<Throwable> {

    // Errors are deliberately ignored.
    override fun accept(error: Throwable) {
    }
}
