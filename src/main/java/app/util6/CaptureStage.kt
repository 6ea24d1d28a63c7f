package app.util6

import androidx.camera.core.ImageProxy
import androidx.core.util.Consumer

/**
 * A capture step's state as ResultHandler's postview listener reads it: the request being captured (null when
 * none is, or it was completed or aborted) and the output that takes each postview image with its request.
 */
class CaptureStage(val output: Output) {
    var currentRequest: Any? = null

    class Output(val postviewConsumer: Consumer<ImagePacket>)
}

/** A captured image with the request it was taken for. */
class ImagePacket(val request: Any?, val image: ImageProxy)
