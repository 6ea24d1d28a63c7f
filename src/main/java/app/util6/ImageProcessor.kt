package app.util6

import androidx.camera.core.ImageProxy

/** A capture's processing step: turns a captured packet into its final image, or throws ImageProcessingException. */
fun interface ImageProcessor {
    fun process(packet: Packet): ImageProxy

    /** A captured image with the request it was taken for. */
    class Packet(val request: CaptureRequest, val image: ImageProxy)
}
