package app.util6

import androidx.core.util.Consumer

/**
 * A capture step's state as ResultHandler's postview listener reads it: the request being captured (null when
 * none is, or it was completed or aborted) and the output that takes each postview image with its request.
 */
class CaptureStage(val output: Output) {
    var currentRequest: CaptureRequest? = null

    class Output(val postviewConsumer: Consumer<ImagePacket>)
}

/** A captured image with the request it was taken for: the processing step's packet. */
typealias ImagePacket = ImageProcessor.Packet
