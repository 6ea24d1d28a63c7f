// Stand-in for CameraX (see ../ImageProxy.kt): a processor's output surface whose close is awaited through a future.
package androidx.camera.core.processing

import androidx.concurrent.futures.CallbackToFutureAdapter

class SurfaceOutputImpl {
    /** Completes the close future once the output closes (set by the future's resolver). */
    @JvmField
    var mCloseFutureCompleter: CallbackToFutureAdapter.Completer<Void>? = null

    /** Closes the output; whoever waits on its close future is told. */
    fun close() {
        mCloseFutureCompleter?.set(null)
        mCloseFutureCompleter = null
    }
}
