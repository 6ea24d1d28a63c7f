/*
 * Takes a Throwable and returns without doing anything with it.
 */
package app.asset2

object SilentErrorConsumer:io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {

    }
}
