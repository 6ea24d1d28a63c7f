// Stand-in for CameraX's androidx.camera.core.Logger (CameraX is not served): its error log, written to the Android log.
package androidx.camera.core

import android.util.Log

object Logger {
    /** Logs an error with its cause under the given tag. */
    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
