package app.asset2

import io.reactivex.rxjava3.functions.Consumer as e_2

object ErrorSwallowConsumer : e_2<Throwable> {

    override fun accept(error: Throwable) {
        // The error is ignored.
    }
}
