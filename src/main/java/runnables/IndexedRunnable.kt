package runnables

import androidx.camera.camera2.internal.Camera2CameraControlImpl

/**
 * A runnable whose kind picks its job. Kind 2 (app.tasks.BalanceRequestHandler): once a capture result was waited for,
 * removes its listener from the camera control.
 */
class IndexedRunnable(private val kind: Int, private val target: Any?, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as Camera2CameraControlImpl)
                .removeCaptureResultListener(arg as Camera2CameraControlImpl.CaptureResultListener)
            else -> throw IllegalStateException("no job of kind $kind")
        }
    }
}
