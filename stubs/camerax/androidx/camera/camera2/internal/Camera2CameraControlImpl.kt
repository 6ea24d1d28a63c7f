// Stand-in for CameraX camera2's Camera2CameraControlImpl (CameraX is not served; Robolectric has no camera): the camera
// control's executor, its torch control, its post-capture step and the listeners its capture results go to.
package androidx.camera.camera2.internal

import android.hardware.camera2.TotalCaptureResult
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executor

class Camera2CameraControlImpl(val executor: Executor) {
    private val captureResultListeners = CopyOnWriteArraySet<CaptureResultListener>()

    val torchControl = TorchControl()

    /** Switches the torch for a capture's needs (not the app's torch request), without waiting for it. */
    fun enableTorchInternal(torch: Boolean) {
        torchControl.enableTorchInternal(null, torch)
    }

    /** Undoes, after a capture, what its pre-capture steps switched on (app.tasks.ContinuationHandler kind 4). */
    val captureHelper = CaptureHelper()

    inner class CaptureHelper {
        /** The torch that stood in for the flash goes off again. */
        fun postCapture() = enableTorchInternal(false)
    }

    /** Told each capture result; returns true once it is done and may be removed. */
    interface CaptureResultListener {
        fun onCaptureResult(captureResult: TotalCaptureResult): Boolean
    }

    fun addCaptureResultListener(listener: CaptureResultListener) {
        captureResultListeners.add(listener)
    }

    fun removeCaptureResultListener(listener: CaptureResultListener) {
        captureResultListeners.remove(listener)
    }
}
