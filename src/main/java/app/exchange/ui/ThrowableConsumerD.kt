package app.exchange.ui

import io.reactivex.functions.Consumer

/**
 * Error sink that swallows every Throwable so the stream sees it as handled.
 */
object ThrowableConsumerD : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        // Ошибка игнорируется
    }
}
