/*
 * Receives a Throwable and takes no action on it.
 */
package app.asset2

object NoOpErrorConsumer2 :io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
