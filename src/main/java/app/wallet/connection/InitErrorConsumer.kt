package app.wallet.connection

import functions.Consumer

/**
 * Errors from the state-update stream started in initialize() are dropped.
 */
object InitErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // noop
    }
}
