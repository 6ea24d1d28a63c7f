package app.asset2

import mn.e_2

object ErrorDiscardConsumer : e_2<Throwable> {

    override fun accept(e: Throwable) {
        // The error is ignored.
    }
}
