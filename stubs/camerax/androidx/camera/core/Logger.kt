// Stand-in for CameraX's androidx.camera.core.Logger (CameraX is not served): its debug and error logs, written to the Android log.
package androidx.camera.core

import android.util.Log

object Logger {
    /** Logs a debug message under the given tag. */
    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** [d] under the name the merged classes' copies of CameraX code call it by (app.adapters.DeferredTask kind 4). */
    @JvmStatic
    fun debug(tag: String, message: String) = d(tag, message)

    /** Logs an error with its cause under the given tag. */
    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable) {
        Log.e(tag, message, throwable)
    }
}
