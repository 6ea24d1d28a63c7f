package lambdas

import android.hardware.camera2.TotalCaptureResult
import androidx.camera.camera2.internal.Camera2CapturePipeline
import app.wallet10.CalculateStatus
import io.reactivex.rxjava3.functions.Function
import java.math.BigInteger

/** Fallbacks of failed steps; [kind] selects which. */
class IndexedFunction(private val kind: Int) : Function<Throwable, Any>, Camera2CapturePipeline.ResultListener.Checker {
    /** Kind 4, a UTXO cost that could not be worked out (app.tasks.SignInIntentHandler): a failed status with no cost. */
    override fun apply(error: Throwable): Any = CalculateStatus.CalculateStatusFailure(BigInteger.ZERO)

    /** Kind 6, the capture wait of app.tasks.BalanceRequestHandler: a result whose 3A has converged (no torch as flash). */
    override fun check(totalCaptureResult: TotalCaptureResult): Boolean =
        Camera2CapturePipeline.is3AConverged(totalCaptureResult, false)
}
