package G

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture

/**
 * CameraX's done futures under the name this package's users give them: [c] is a future already holding the value;
 * [d] is a future that a cancel does not pass on to (Guava's Futures.nonCancellationPropagating).
 */
object m_2 {
    @JvmStatic
    fun <V : Any> c(value: V): ListenableFuture<V> = Futures.immediateFuture(value)

    @JvmStatic
    fun <V : Any> d(future: ListenableFuture<V>): ListenableFuture<V> = com.google.common.util.concurrent.Futures.nonCancellationPropagating(future)
}
