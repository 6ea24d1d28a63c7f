// Stand-in for CameraX camera2's camera object (Camera2CameraImpl; CameraX is not served and Robolectric has no camera):
// its state and what follows a session opened only to be configured and closed (app.tasks2.CleanupTask kind 2).
package camera

import android.hardware.camera2.CameraDevice
import android.util.Log

class CameraSession {
    /** The camera's states, in CameraX's order. */
    enum class State { RELEASED, RELEASING, INITIALIZED, PENDING_OPEN, CLOSING, REOPENING_QUIRK, REOPENING, OPENING, OPENED, CONFIGURED }

    var state = State.INITIALIZED

    /** Whether a session is being configured only to be closed again, and whether the camera is opened for it. */
    var closing = false
    var opening = false

    /** Capture sessions whose close has not finished yet. */
    val pendingOps = LinkedHashSet<Any>()

    /** The last error of the camera device (a CameraDevice.StateCallback code), 0 when none. */
    var errorCode = 0

    val errorHandler = ErrorHandler()

    fun log(message: String, error: Throwable?) {
        Log.d(TAG, message, error)
    }

    /** Ends a close: a released camera stays released, any other is back to its initial state. */
    fun finish() {
        state = if (state == State.RELEASING) State.RELEASED else State.INITIALIZED
    }

    /** Opens the camera device again; [fromScheduledReopen] tells a retry after an error from a first try. */
    fun complete(fromScheduledReopen: Boolean) {
        log("Opening camera (scheduled reopen: $fromScheduledReopen)", null)
        state = State.OPENING
    }

    /** Handles a device error by trying to open the camera again. */
    inner class ErrorHandler {
        fun handle() {
            log("Attempting camera re-open after ${errorName(errorCode)}", null)
            complete(true)
        }
    }

    companion object {
        private const val TAG = "Camera2CameraImpl"

        /** The name of a CameraDevice.StateCallback error code. */
        @JvmStatic
        fun errorName(errorCode: Int): String = when (errorCode) {
            0 -> "ERROR_NONE"
            CameraDevice.StateCallback.ERROR_CAMERA_IN_USE -> "ERROR_CAMERA_IN_USE"
            CameraDevice.StateCallback.ERROR_MAX_CAMERAS_IN_USE -> "ERROR_MAX_CAMERAS_IN_USE"
            CameraDevice.StateCallback.ERROR_CAMERA_DISABLED -> "ERROR_CAMERA_DISABLED"
            CameraDevice.StateCallback.ERROR_CAMERA_DEVICE -> "ERROR_CAMERA_DEVICE"
            CameraDevice.StateCallback.ERROR_CAMERA_SERVICE -> "ERROR_CAMERA_SERVICE"
            else -> "UNKNOWN ERROR"
        }
    }
}
