/*
 * RxJava Throwable consumer that does nothing, so errors given to it vanish.
 */
package about

import io.reactivex.rxjava3.functions.Consumer as e_2

object SilentErrorConsumer : e_2<Throwable> {
    override fun accept(t: Throwable) {
    }
}
