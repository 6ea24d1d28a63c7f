// Stand-in for CameraX's FutureChain (CameraX is not served): a future whose steps are chained on (Guava's FluentFuture).
package camera

import com.google.common.util.concurrent.FluentFuture
import com.google.common.util.concurrent.ListenableFuture

object ProcessCameraFuture {
    /** [future] as the start of a chain (app.wallet8.CameraInitCallback). */
    @JvmStatic
    fun <V : Any> create(future: ListenableFuture<V>): FluentFuture<V> = FluentFuture.from(future)
}
