package app.ui2

import functions.Consumer

/**
 * Stateless singleton, so one instance can serve every subscription.
 */
object SilentErrorConsumerC : Consumer<Throwable> {
    // The error is ignored.
    override fun accept(error: Throwable) {
    }
}
