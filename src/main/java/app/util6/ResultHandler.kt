/*
 * Serves five callback interfaces over one untyped target, each method casting it to the type it
 * needs. The roles are a postview image listener on a capture stage, an error mapper returning a
 * fallback list, and a camera permission handler for a scanner fragment. The other two are a
 * three-way notification combiner and a task continuation. A method whose cast does not match the
 * target throws ClassCastException.
 */
package app.util6

import androidx.camera.core.ImageProxy
import app.capture.CameraLog
import app.crash.TaskSupplier
import app.flow.StateUpdates
import app.permission.PermissionStatus
import app.result.ResultCallback
import app.rx.CombineFunction3
import io.reactivex.rxjava3.functions.Function as MapFunction
import app.scanner.ScannerFragment
import app.scanner.ScannerViewModel
import androidx.camera.core.impl.ImageReaderProxy as ImageReaderSource
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as WindowStateListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import io.reactivex.rxjava3.core.Notification
import io.reactivex.rxjava3.core.Single as v_2

class ResultHandler(private val target: Any) :
    WindowStateListener, CombineFunction3, MapFunction<Any, Any>, ResultCallback<Boolean>, Continuation<Any?, Task<*>> {

    override fun onImageAvailable(reader: ImageReaderSource) {
        val captureStage = target as CaptureStage
        try {
            // When no image is ready the result is null and nothing happens. An
            // IllegalStateException from acquiring is logged, not rethrown.
            val image: ImageProxy? = reader.acquireLatestImage()
            if (image != null) {
                if (captureStage.currentRequest == null) {
                    CameraLog.warn("CaptureNode", "Postview image is closed due to request completed or aborted")
                    // An image with no request to receive it is closed here so it stops holding a
                    // reader buffer.
                    image.close()
                } else {
                    val output = captureStage.output
                    val postviewConsumer = output.postviewConsumer
                    val request = captureStage.currentRequest!!
                    postviewConsumer.accept(ImagePacket(request, image))
                }
            }
        } catch (e: IllegalStateException) {
            CameraLog.error("CaptureNode", "Failed to acquire latest image of postview", e)
        }
    }

    override fun apply(value: Any): Any {
        value as Throwable
        return target as List<*>
    }

    override fun onResult(result: Boolean) {
        val granted = result as Boolean
        val fragment = target as ScannerFragment
        if (granted) {
            val status = PermissionStatus.GRANTED
            StateUpdates.post((fragment.viewModel as ScannerViewModel).permissionState, status)
        } else if (!fragment.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
            val status = PermissionStatus.DENIED_NOT_SHOWN
            StateUpdates.post((fragment.viewModel as ScannerViewModel).permissionState, status)
        } else {
            val status = PermissionStatus.DENIED
            StateUpdates.post((fragment.viewModel as ScannerViewModel).permissionState, status)
        }
    }

    override fun combine(first: Any?, second: Any?, third: Any?): Any? {
        val firstNotification = first as Notification<*>
        val secondNotification = second as Notification<*>
        val thirdNotification = third as Notification<*>
        val firstValue = firstNotification.value
        val secondValue = secondNotification.value
        val thirdValue = thirdNotification.value
        // Value is null for error and completion notifications, so all three must carry a value.
        // The result is a Single that zips them with the target combiner, not the combined value
        // itself.
        if (firstValue != null && secondValue != null && thirdValue != null) {
            return v_2.zip(v_2.just(firstValue), v_2.just(secondValue), v_2.just(thirdValue), target as CombineFunction3)
        }
        // Otherwise the first error in argument order is thrown. When none carries an error, as
        // after completions only, an IllegalStateException is thrown instead.
        throw firstNotification.error ?: secondNotification.error ?: thirdNotification.error ?: IllegalStateException()
    }

    override fun then(task: Task<Any?>): Task<*> {
        // The incoming task's outcome is ignored, and the chain continues with the task the
        // supplier returns.
        return (target as TaskSupplier).call() as Task<*>
    }
}
