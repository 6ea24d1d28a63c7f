/*
 * Error consumer that logs each throwable's message at debug level under the send-all testing tag.
 */
package app.exchange.ui

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

class SendAllErrorLogger<T : Any> : Consumer<T> {
    override fun accept(t: T) {
        val e = t as Throwable

        Log.d("SEND_ALL_BALANCE_TESTING", "error: " + e.message)
    }

    companion object {
        val INSTANCE: SendAllErrorLogger<Throwable> = SendAllErrorLogger<Throwable>()
    }
}
