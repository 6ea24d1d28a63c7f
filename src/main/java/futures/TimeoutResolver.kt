package futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Resolves to the future's outcome, or fails with a TimeoutException when the future is not done within timeoutMillis
 * (counted on the scheduled executor). A timed-out future is cancelled.
 */
class TimeoutResolver<T : Any>(
    private val future: ListenableFuture<out T>,
    private val scheduledExecutor: ScheduledExecutorService,
    private val timeoutMillis: Long,
) : CallbackToFutureAdapter.Resolver<T> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<T>): Any {
        val timeout = scheduledExecutor.schedule({
            if (completer.setException(TimeoutException("Future[$future] is not done within $timeoutMillis ms."))) {
                future.cancel(true)
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS)
        future.addListener({
            timeout.cancel(true)
            try {
                completer.set(future.get())
            } catch (e: java.util.concurrent.ExecutionException) {
                completer.setException(e.cause ?: e)
            } catch (e: java.util.concurrent.CancellationException) {
                completer.setCancelled()
            }
        }, Runnable::run)
        return "TimeoutFuture[$future]"
    }
}
