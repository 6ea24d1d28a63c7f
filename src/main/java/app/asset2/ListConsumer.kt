/*
 * Accepts a list of values and does nothing with it.
 */
package app.asset2

object ListConsumer:io.reactivex.rxjava3.functions.Consumer<List<Any?>> {
    override fun accept(t: List<Any?>) {

    }
}
