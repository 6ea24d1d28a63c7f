// Stand-in for CameraX camera2's session-config update step (CameraX is not served; Robolectric has no camera): run on
// the camera control's executor, it completes the update's future at the first capture result that follows.
package app.tasks

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.internal.Camera2CameraControlImpl
import androidx.concurrent.futures.CallbackToFutureAdapter

class SessionConfigUpdate(
    private val control: Camera2CameraControlImpl,
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
) : Runnable {
    override fun run() {
        control.addCaptureResultListener(object : Camera2CameraControlImpl.CaptureResultListener {
            override fun onCaptureResult(captureResult: TotalCaptureResult): Boolean {
                completer.set(null)
                return true
            }
        })
    }
}
