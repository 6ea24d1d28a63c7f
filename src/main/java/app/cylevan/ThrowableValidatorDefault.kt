package app.cylevan

import io.reactivex.rxjava3.functions.Consumer

/**
 * Ignores every throwable, so errors routed here are silently discarded.
 */
object ThrowableValidatorDefault : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // do nothing
    }
}
