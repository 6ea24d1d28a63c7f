/*
 * Provides an RxJava error callback whose body does nothing with the Throwable it gets.
 */
package app.backupscreen

import io.reactivex.rxjava3.functions.Consumer

// Ignores the error.
object ThrowableParamChecker : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
}
