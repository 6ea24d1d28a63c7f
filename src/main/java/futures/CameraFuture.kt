package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import results.ResultRecord
import java.util.concurrent.Executor

/**
 * The served concurrent-futures CallbackToFutureAdapter under the names app.wallet.send2's futures call:
 * create = getFuture, CaptureRequestHandler = Resolver (attach = attachCompleter),
 * CaptureRequestOptions = Completer (onSuccess = set, onFailure = setException).
 */
object CameraFuture {
    fun interface CaptureRequestHandler<T> {
        fun attach(completer: CaptureRequestOptions<T>): Any?
    }

    class CaptureRequestOptions<T>(private val completer: CallbackToFutureAdapter.Completer<T>) {
        fun onSuccess(value: T): Boolean = completer.set(value)
        fun onFailure(error: Throwable): Boolean = completer.setException(error)
        fun onCancelled(): Boolean = completer.setCancelled()
        fun addCancellationListener(listener: Runnable, executor: Executor) = completer.addCancellationListener(listener, executor)
    }

    /** Watches [future] on behalf of a completer (app.wallet.send2.ScheduledTimeout); answers as that future does. */
    class CameraFutureResult<V : Any>(@JvmField val future: ResultRecord<V>) : ResultRecord<V> by future

    @JvmStatic
    fun <T : Any> create(handler: CaptureRequestHandler<T>): ResultRecord<T> {
        val future = CallbackToFutureAdapter.getFuture<T> { handler.attach(CaptureRequestOptions(it)) }
        return object : ResultRecord<T>, ListenableFuture<T> by future {}
    }
}
