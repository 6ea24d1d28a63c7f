/*
 * Accepts any Throwable and discards it without logging or rethrowing.
 */
package about

import io.reactivex.rxjava3.functions.Consumer as e_2

object SilentErrorSink : e_2<Throwable> {
    override fun accept(t: Throwable) {
    }
}
