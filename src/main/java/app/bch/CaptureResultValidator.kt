/*
 * Accepts a capture result only when Camera2CapturePipeline.is3AConverged, called with true,
 * reports it converged.
 */
package app.bch

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.internal.Camera2CapturePipeline

class CaptureResultValidator : Camera2CapturePipeline.ResultListener.Checker {
    override fun check(totalCaptureResult: TotalCaptureResult): Boolean {
        return Camera2CapturePipeline.is3AConverged(totalCaptureResult, true)
    }
}
