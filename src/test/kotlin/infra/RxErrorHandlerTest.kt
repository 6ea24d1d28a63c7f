package infra

import app.init.handlers.RxErrorHandler
import io.reactivex.rxjava3.exceptions.UndeliverableException
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.IOException

/**
 * Error handling from the start: App installs the first commit's Rx error handler. An error no stream could deliver is recorded
 * with crash reporting; a network error goes no further, a broken state reaches the thread's uncaught-exception handler.
 */
@RunWith(RobolectricTestRunner::class)
class RxErrorHandlerTest {
    @Test
    fun undeliveredErrorsAreRecordedAndOnlyBrokenStatesGoFurther() {
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            RxJavaPlugins.onError(IOException("offline"))
            assertEquals(emptyList<Throwable>(), crashes)
            RxJavaPlugins.onError(IllegalStateException("broken"))
            assertEquals(listOf("broken"), crashes.map { it.message })
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        val recorded = ShadowLog.getLogs().filter { it.msg == "recorded exception" }.map { it.throwable }
        assertTrue(recorded.toString(), recorded.any { it is UndeliverableException && it.cause is IOException })
    }
}
