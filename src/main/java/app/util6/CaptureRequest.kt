package app.util6

import androidx.camera.core.ImageProxy
import app.capture.ImageProcessingException

/** A capture request as the camera steps see it: the callback that takes its final image or its failure. */
class CaptureRequest(val callback: Callback) {
    interface Callback {
        /** The camera has started taking the picture (app.util6.DeferredRunnable kind 0). */
        fun onStarted()

        fun onImage(image: ImageProxy)
        fun onFailure(exception: ImageProcessingException)
    }
}

/** Hands a processed image to its request's callback (GradientRunnable kind 0 runs it on the main thread). */
class ResultTask(private val request: CaptureRequest, private val image: ImageProxy, private val kind: Int) : Runnable {
    override fun run() = request.callback.onImage(image)
}

/** Hands a processing failure to its request's callback, on the thread that runs it. */
class FailureTask(private val kind: Int, private val request: CaptureRequest, private val exception: ImageProcessingException) :
    Runnable {
    override fun run() = request.callback.onFailure(exception)
}
