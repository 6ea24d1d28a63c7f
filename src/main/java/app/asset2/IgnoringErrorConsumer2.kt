/*
 * Accepts any Throwable and does nothing with it.
 */
package app.asset2

object IgnoringErrorConsumer2:io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
