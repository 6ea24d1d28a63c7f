// Stand-in for CameraX camera2's wait on a submitted capture request (CameraX is not served; Robolectric has no camera).
package capture

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.concurrent.futures.CallbackToFutureAdapter

object RequestTracker {
    /** Completes the future it is handed (app.tasks.ContinuationHandler) when the next capture result comes. */
    class RequestCompleteListener : Camera2CameraControlImpl.CaptureResultListener {
        var completer: CallbackToFutureAdapter.Completer<Any?>? = null

        override fun onCaptureResult(captureResult: TotalCaptureResult): Boolean {
            completer?.set(null)
            return true
        }
    }
}
