// Stand-in for CameraX's Futures (see ../../../ImageProxy.kt): futures that are done when made.
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

object Futures {
    /** A future already holding [value]. */
    @JvmStatic
    fun <V : Any> immediateFuture(value: V): ListenableFuture<V> = ResolvableFuture.create<V>().also { it.set(value) }

    /** A future already failed with [cause]. */
    @JvmStatic
    fun <V : Any> immediateFailedFuture(cause: Throwable): ListenableFuture<V> = ResolvableFuture.create<V>().also { it.setException(cause) }
}
