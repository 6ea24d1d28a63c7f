package app.main.rx

import io.reactivex.rxjava3.functions.Consumer

object StackTracePrinter : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
