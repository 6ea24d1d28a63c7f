package app.main.rx

import functions.Consumer

/**
 * Any error reaching this consumer is dropped without logging.
 */
object ErrorIgnorer : Consumer<Throwable> {
    // Errors are intentionally ignored.
    override fun accept(throwable: Throwable) {
    }
}
