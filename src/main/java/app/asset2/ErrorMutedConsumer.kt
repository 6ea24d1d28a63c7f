package app.asset2

import io.reactivex.rxjava3.functions.Consumer as e_2

object ErrorMutedConsumer : e_2<Throwable> {

    override fun accept(t: Throwable) {
        // The error is ignored.
    }
}
