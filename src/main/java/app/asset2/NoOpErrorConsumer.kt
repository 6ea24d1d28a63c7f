package app.asset2

import io.reactivex.rxjava3.functions.Consumer as e_2

/**
 * An error handler that drops every error it is given.
 */
object NoOpErrorConsumer : e_2<Throwable> {

    override fun accept(error: Throwable) {
        // The error is ignored.
    }
}
