package G

import androidx.camera.core.impl.utils.futures.Futures
import com.google.common.util.concurrent.ListenableFuture

/** CameraX's done futures under the name this package's users give them: [c] is a future already holding the value. */
object m_2 {
    @JvmStatic
    fun <V : Any> c(value: V): ListenableFuture<V> = Futures.immediateFuture(value)
}
