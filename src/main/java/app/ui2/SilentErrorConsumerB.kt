package app.ui2

import io.reactivex.rxjava3.functions.Consumer

/**
 * Stateless singleton, so one instance can serve every subscription.
 */
object SilentErrorConsumerB : Consumer<Throwable> {
    // The error is ignored.
    override fun accept(error: Throwable) {
    }
}
