package app.assets.rx

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorConsumer : Consumer<Throwable> {
    /**
     * Swallows the error so the stream's error path does nothing.
     */
    override fun accept(t: Throwable) {
    }
}
