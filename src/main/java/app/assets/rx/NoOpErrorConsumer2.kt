package app.assets.rx

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorConsumer2 : Consumer<Throwable> {
    override fun accept(t: Throwable) {
    }
}
