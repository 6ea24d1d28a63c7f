/*
 * Error consumer that discards every throwable; INSTANCE is a shared one.
 */
package app.exchange.ui

import io.reactivex.rxjava3.functions.Consumer

class ThrowableIgnorer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }

    companion object {
        val INSTANCE: ThrowableIgnorer = ThrowableIgnorer()
    }
}
