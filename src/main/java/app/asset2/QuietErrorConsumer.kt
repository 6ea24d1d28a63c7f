/*
 * Consumes any Throwable passed in without acting on it.
 */
package app.asset2

object QuietErrorConsumer:io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
