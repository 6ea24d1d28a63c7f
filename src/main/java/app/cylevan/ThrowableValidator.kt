package app.cylevan

import io.reactivex.rxjava3.functions.Consumer

/**
 * Swallows every error, so a failure never reaches the caller.
 */
object ThrowableValidator : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // do nothing
    }
}
