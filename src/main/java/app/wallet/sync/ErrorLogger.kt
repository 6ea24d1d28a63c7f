package app.wallet.sync

import functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    /**
     * Prints the error and swallows it, so the stream carries on without it.
     */
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
