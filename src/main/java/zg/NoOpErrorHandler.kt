/*
 * Error consumer that ignores every Throwable passed to it.
 */
package zg

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
