// Stand-in for CameraX's AsyncFunction (see ../../../ImageProxy.kt): a step of a future chain that turns a value into a future.
package androidx.camera.core.impl.utils.futures

import com.google.common.util.concurrent.ListenableFuture

fun interface AsyncFunction<I, O : Any> {
    fun apply(input: I): ListenableFuture<O>
}
