package app.asset2

import io.reactivex.rxjava3.functions.Consumer as e_2

object ErrorDiscardConsumer : e_2<Throwable> {

    override fun accept(e: Throwable) {
        // The error is ignored.
    }
}
