package app.ui2

import androidx.camera.camera2.internal.Camera2CapturePipeline
import androidx.camera.core.Logger
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * The screen-flash task's torch step before a capture ("EnableTorchInternal"): where the device's 3A only updates
 * under the torch, the torch is switched on; the future then completes at once either way.
 */
class G_2(private val task: Camera2CapturePipeline.ScreenFlashTask) : CallbackToFutureAdapter.Resolver<Void> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Void>): Any {
        if (task.useTorchFor3aUpdate) {
            Logger.d("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch")
            task.cameraControl.enableTorchInternal(true)
        }
        completer.set(null)
        return "EnableTorchInternal"
    }
}
