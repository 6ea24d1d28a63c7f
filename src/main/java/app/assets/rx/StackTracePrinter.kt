package app.assets.rx

import io.reactivex.rxjava3.functions.Consumer

object StackTracePrinter : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
