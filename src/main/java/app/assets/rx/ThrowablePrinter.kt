package app.assets.rx

import io.reactivex.rxjava3.functions.Consumer

object ThrowablePrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
