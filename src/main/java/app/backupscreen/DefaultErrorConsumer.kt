/*
 * Supplies an RxJava error callback whose empty body discards the Throwable it receives.
 */
package app.backupscreen

import io.reactivex.rxjava3.functions.Consumer

// Ignores the error.
object DefaultErrorConsumer :Consumer<Throwable>{
    override fun accept(it: Throwable) {
    }

}
