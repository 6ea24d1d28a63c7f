// Stand-in for CameraX's Futures (CameraX is not served): chains a future step and tells a callback how a future ended,
// handing on to Guava's Futures.
package camera

import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor

object CameraBinder {
    /** The future of [function] applied, on [executor], to [input]'s value (of no use but its completion) once it is done. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <O : Any> bind(input: ListenableFuture<*>, function: AsyncFunction<Void?, O>, executor: Executor): ListenableFuture<O> =
        Futures.transformAsync(input as ListenableFuture<Void?>, function, executor)

    /** Run as a listener of [future]: passes its value, or the cause it failed with, to [callback]. */
    class Callback<V : Any>(private val future: ListenableFuture<V>, private val callback: FutureCallback<in V>) : Runnable {
        override fun run() {
            val value = try {
                Futures.getDone(future)
            } catch (e: ExecutionException) {
                callback.onFailure(e.cause ?: e)
                return
            } catch (e: RuntimeException) {
                callback.onFailure(e)
                return
            }
            callback.onSuccess(value)
        }
    }
}
