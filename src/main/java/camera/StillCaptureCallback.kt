package camera

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * Ends a still capture's future (MultiCallback kind 3, "submitStillCapture"): done when the capture completes,
 * failed when it fails, cancelled when it is cancelled.
 */
class StillCaptureCallback(private val completer: CallbackToFutureAdapter.Completer<Any?>) : CameraCaptureCallback() {

    override fun onCaptureCompleted(captureConfigId: Int) {
        completer.set(null)
    }

    override fun onCaptureFailed(captureConfigId: Int, reason: String) {
        completer.setException(IllegalStateException("Still capture failed: $reason"))
    }

    override fun onCaptureCancelled(captureConfigId: Int) {
        completer.setException(IllegalStateException("Still capture cancelled (the camera closed)"))
    }
}
