package app.exchange4

import io.reactivex.rxjava3.functions.Consumer

/**
 * Prints the stack trace of an error and does nothing else.
 */
object ErrorLogger2 : Consumer<Throwable> {
    override fun accept(t: Throwable) = t.printStackTrace()
}
