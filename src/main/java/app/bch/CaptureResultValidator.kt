package app.bch

import android.hardware.camera2.TotalCaptureResult
import t.H_2

class CaptureResultValidator : H_2.f_2.a_2 {
    /**
     * The check is delegated with the flag set to true.
     */
    override fun a(totalCaptureResult: TotalCaptureResult): Boolean {
        return H_2.b(totalCaptureResult, true)
    }
}
