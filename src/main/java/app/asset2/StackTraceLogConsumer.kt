/*
 * Writes every received error's stack trace to standard error.
 */
package app.asset2

import io.reactivex.rxjava3.functions.Consumer as e_2

object StackTraceLogConsumer : e_2<Throwable> {

    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
