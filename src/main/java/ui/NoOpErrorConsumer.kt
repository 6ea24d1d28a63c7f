/*
 * RxJava error consumer whose accept ignores the Throwable it receives.
 */
package ui

import io.reactivex.rxjava3.functions.Consumer as e_2

internal object NoOpErrorConsumer : e_2<Throwable> {
    override fun accept(t: Throwable) {
    }
}
