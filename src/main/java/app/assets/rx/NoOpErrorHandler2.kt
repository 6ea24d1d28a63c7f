package app.assets.rx

import io.reactivex.rxjava3.functions.Consumer

object NoOpErrorHandler2 : Consumer<Throwable> {
    override fun accept(t: Throwable) { }
}
