package app.main.rx

import io.reactivex.rxjava3.functions.Consumer

/**
 * Any error reaching this consumer is dropped without logging.
 */
object ErrorIgnorer : Consumer<Throwable> {
    // Errors are intentionally ignored.
    override fun accept(throwable: Throwable) {
    }
}
