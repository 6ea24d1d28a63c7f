// Stand-in for CameraX camera2's Camera2CapturePipeline (CameraX is not served; Robolectric has no camera): a capture
// pipeline's settings, its torch and screen-flash tasks, and the listener that waits for a capture result.
package androidx.camera.camera2.internal

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ScheduledExecutorService

class Camera2CapturePipeline {

    /** One capture's pipeline: its camera control, the executor its timeouts run on, and how long 3A may take. */
    class Pipeline(
        val control: Camera2CameraControlImpl,
        val scheduledExecutor: ScheduledExecutorService,
        val timeoutNanos: Long,
    )

    /** Turns the torch on before a capture that needs the flash. */
    class TorchTask(val cameraControl: Camera2CameraControlImpl)

    /**
     * Lights the screen as the flash before a capture; on devices whose 3A only updates under the torch
     * (useTorchFor3aUpdate), the torch is switched on as well.
     */
    class ScreenFlashTask(val cameraControl: Camera2CameraControlImpl, val useTorchFor3aUpdate: Boolean) {
        /** The task's screen flash; it needs the torch where 3A updates only under it. */
        val screenFlash = ScreenFlash()

        inner class ScreenFlash {
            fun isRequired(): Boolean = useTorchFor3aUpdate
        }
    }

    /** Completes its future with the first capture result the checker accepts (any result, without a checker). */
    class ResultListener(private val checker: Checker?) : Camera2CameraControlImpl.CaptureResultListener {
        fun interface Checker {
            fun check(totalCaptureResult: TotalCaptureResult): Boolean
        }

        private var completer: CallbackToFutureAdapter.Completer<TotalCaptureResult>? = null

        val future: ListenableFuture<TotalCaptureResult> = CallbackToFutureAdapter.getFuture { completer ->
            this.completer = completer
            "waitFor3AResult"
        }

        override fun onCaptureResult(captureResult: TotalCaptureResult): Boolean {
            if (checker != null && !checker.check(captureResult)) return false
            completer?.set(captureResult)
            return true
        }
    }

    companion object {
        /**
         * Whether auto focus, exposure and white balance are ready for a capture: focus is off, unknown or settled,
         * exposure has converged (or asks for the flash, unless the torch stands in for it) and white balance has
         * converged. A state the result does not report counts as ready.
         */
        @JvmStatic
        fun is3AConverged(totalCaptureResult: TotalCaptureResult?, isTorchAsFlash: Boolean): Boolean {
            if (totalCaptureResult == null) return false
            val afMode = totalCaptureResult.get(CaptureResult.CONTROL_AF_MODE)
            val afState = totalCaptureResult.get(CaptureResult.CONTROL_AF_STATE)
            val isAfReady = afMode == null || afMode == CaptureResult.CONTROL_AF_MODE_OFF ||
                afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED ||
                afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_UNFOCUSED ||
                afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
            val aeState = totalCaptureResult.get(CaptureResult.CONTROL_AE_STATE)
            val isAeReady = aeState == null || aeState == CaptureResult.CONTROL_AE_STATE_CONVERGED ||
                (!isTorchAsFlash && aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED)
            val awbState = totalCaptureResult.get(CaptureResult.CONTROL_AWB_STATE)
            val isAwbReady = awbState == null || awbState == CaptureResult.CONTROL_AWB_STATE_CONVERGED
            return isAfReady && isAeReady && isAwbReady
        }
    }
}
