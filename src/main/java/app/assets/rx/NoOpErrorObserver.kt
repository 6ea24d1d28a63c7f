package app.assets.rx

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorObserver
    : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // No operation
    }
}
