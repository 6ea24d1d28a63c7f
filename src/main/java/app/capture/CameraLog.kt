package app.capture

import android.util.Log
import androidx.camera.core.Logger

/**
 * The camera code's log (app.util6.ResultHandler's postview step): warnings to the Android log, errors with their
 * cause through CameraX's Logger.
 */
object CameraLog {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, throwable: Throwable) = Logger.e(tag, message, throwable)
}
