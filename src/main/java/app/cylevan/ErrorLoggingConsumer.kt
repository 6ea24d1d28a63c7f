package app.cylevan

import app.functions.ValueConsumer

object ErrorLoggingConsumer : ValueConsumer<Throwable> {

    // Errors are ignored.
    override fun accept(t: Throwable) {
    }
}
