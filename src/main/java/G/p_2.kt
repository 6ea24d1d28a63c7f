package G

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture

/** CameraX's failed futures under the name this package's users give them: [a_2] is a future already failed with the cause. */
object p_2 {
    @JvmStatic
    fun <V : Any> a_2(cause: Throwable): ListenableFuture<V> = Futures.immediateFailedFuture(cause)
}
