package Y

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture

/**
 * The served concurrent-futures CallbackToFutureAdapter under the names this package's users give it
 * (app.tasks3.ImageCaptureTask): [a] = getFuture, [c_2] = Resolver ([c_2.d] = attachCompleter), [a_2] = Completer.
 */
object b_2 {
    fun interface c_2<T> {
        fun d(completer: a_2<T>): Any?
    }

    class a_2<T>(private val completer: CallbackToFutureAdapter.Completer<T>) {
        fun set(value: T?): Boolean = completer.set(value)
        fun setException(error: Throwable): Boolean = completer.setException(error)
        fun setCancelled(): Boolean = completer.setCancelled()
    }

    @JvmStatic
    fun <T : Any> a(resolver: c_2<T>): ListenableFuture<T> = CallbackToFutureAdapter.getFuture { resolver.d(a_2(it)) }
}
