/*
 * Error consumer that silently discards every throwable passed to it.
 */
package app.alerts

import io.reactivex.rxjava3.functions.Consumer

object ThrowableIgnoreConsumerThree : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        //ignore
    }
}
