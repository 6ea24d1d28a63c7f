package app.confirm

import io.reactivex.rxjava3.functions.Consumer

/**
 * Prints the error of the confirm screen's delayed result action and swallows it.
 */
class ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }

    companion object {
        @JvmField
        val INSTANCE = ErrorLogger()
    }
}
