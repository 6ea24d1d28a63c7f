package app.analytics

import android.os.Bundle
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Receives the analytics events that the crash reporter itself logged (origin "clx"): a waiting
 * [awaitAppException] is released when the app-exception event ("_ae") comes back.
 */
class CrashlyticsOriginEventReceiver : AnalyticsEventReceiver {
    @Volatile
    private var latch: CountDownLatch? = null

    /** Waits up to [timeoutMillis] for the app-exception event to arrive; true if it did. */
    fun awaitAppException(timeoutMillis: Long): Boolean {
        val waiting = CountDownLatch(1)
        latch = waiting
        return try {
            waiting.await(timeoutMillis, TimeUnit.MILLISECONDS)
        } finally {
            latch = null
        }
    }

    override fun onEvent(params: Bundle, name: String) {
        if (name == "_ae") {
            latch?.countDown()
        }
    }
}
