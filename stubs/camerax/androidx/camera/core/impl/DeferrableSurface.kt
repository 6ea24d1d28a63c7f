// Stand-in for CameraX (see ../ImageProxy.kt): a surface whose close is awaited through a future.
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter

abstract class DeferrableSurface {
    /** Guards the close state. */
    @JvmField
    val mLock = Any()

    /** Completes the close future once the surface closes (set by the future's resolver). */
    @JvmField
    var mCloseCompleter: CallbackToFutureAdapter.Completer<Void>? = null

    /** Completes the termination future once the surface is closed and no longer in use (no use count here: at close). */
    @JvmField
    var mTerminationCompleter: CallbackToFutureAdapter.Completer<Void>? = null

    /** Closes the surface; whoever waits on its close future is told. */
    fun close() {
        synchronized(mLock) {
            mCloseCompleter?.set(null)
            mCloseCompleter = null
            mTerminationCompleter?.set(null)
            mTerminationCompleter = null
        }
    }

    /** Room for the short-named helpers of the app's callers (D.V_2). */
    companion object

    /** The surface was closed before it could be used. */
    class SurfaceClosedException(message: String, val deferrableSurface: DeferrableSurface) : Exception(message)
}
