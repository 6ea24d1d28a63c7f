/*
 * Handles errors that RxJava could not deliver. Each one is first recorded with Firebase
 * Crashlytics, and an UndeliverableException is unwrapped to its cause. I/O and interruption
 * errors are then dropped, programming errors are passed on as uncaught, and anything else is only
 * logged.
 */
package app.init.handlers

import android.annotation.SuppressLint
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.functions.Consumer
import java.io.IOException
import java.net.SocketException

object RxErrorHandler : Consumer<Throwable> {
    @SuppressLint("LogNotTimber")
    override fun accept(error: Throwable) {
        // Log exception with Crashlytics
        FirebaseCrashlytics.getInstance().recordException(error)
        var cause: Throwable? = error
        // Only one level is unwrapped; a wrapper without a cause leaves null, which reaches the
        // final log.
        if (cause is UndeliverableException) {
            cause = error.cause
        }
        if (cause is IOException || cause is SocketException) {
            return
        }
        if (cause is InterruptedException) {
            return
        }
        if (cause is NullPointerException || cause is IllegalArgumentException) {
            // The current thread's installed handler decides what happens to these, as if they
            // were thrown outside Rx.
            Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                Thread.currentThread(), cause
            )
            return
        }
        if (cause is IllegalStateException) {
            Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                Thread.currentThread(), cause
            )
            return
        }
        Log.e(
            "RX_HANDLED_ERROR", "Undeliverable exception received, not sure what to do: $cause"
        )
    }
}
