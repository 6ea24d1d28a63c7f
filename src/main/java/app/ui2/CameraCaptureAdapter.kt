/*
 * One adapter answers three callback interfaces. Each method casts the shared source to the one
 * type it needs, so an instance works only as the callback its source fits, and the other methods
 * throw on the cast.
 */
package app.ui2

import androidx.camera.core.ForwardingImageProxy as GetUserIdUseCase
import androidx.camera.core.Logger
import androidx.camera.camera2.internal.Camera2CapturePipeline
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.functions.Function
import androidx.concurrent.futures.CallbackToFutureAdapter as CameraFuture
import result.EvmResult

class CameraCaptureAdapter(
    @JvmField
    val source: Any
) : OnCompleteListener<Void>, Function<Throwable, EvmResult.EvmSuccess<*>>, CameraFuture.Resolver<Void?> {
    /**
     * Completes with null either way; the torch is enabled first only when the screen flash is
     * required.
     */
    override fun attachCompleter(options: CameraFuture.Completer<Void?>): String {
        val flashTask = source as Camera2CapturePipeline.ScreenFlashTask
        val screenFlash = flashTask.screenFlash
        if (!screenFlash.isRequired()) {
            options.set(null)
        } else {
            Logger.debug("Camera2CapturePipeline", "ScreenFlashTask#preCapture: enable torch")
            flashTask.cameraControl.enableTorchInternal(true)
            options.set(null)
        }
        return "EnableTorchInternal"
    }

    /**
     * Closes the delegate's image, if there is one, before closing the proxy.
     */
    override fun onComplete(it: Task<Void>) {
        val proxy = source as GetUserIdUseCase
        val delegate = proxy.delegate
        val image = delegate.getImage()
        if (image != null) {
            image.close()
        }
        proxy.close()
    }

    /**
     * Ignores the error and returns the source as the fallback success.
     */
    override fun apply(it: Throwable): EvmResult.EvmSuccess<*> = source as EvmResult.EvmSuccess<*>
}
