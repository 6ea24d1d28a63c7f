/*
 * Singleton RxJava consumer of Throwable values; its accept never touches the argument.
 */
package app.cylevan

import io.reactivex.rxjava3.functions.Consumer as ValueConsumer

object ErrorLoggingConsumer : ValueConsumer<Throwable> {

    // Errors are ignored.
    override fun accept(t: Throwable) {
    }
}
