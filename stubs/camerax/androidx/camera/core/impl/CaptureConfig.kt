// Stand-in for CameraX's CaptureConfig (see ../ImageProxy.kt): one capture request, its options and the callbacks told of
// its end.
package androidx.camera.core.impl

class CaptureConfig(
    val id: Int,
    val cameraCaptureCallbacks: List<CameraCaptureCallback>,
    val implementationOptions: Config = Config(),
) {
    companion object {
        /** The still image's rotation in degrees. */
        @JvmField val OPTION_ROTATION = Config.Option<Int>("camerax.core.captureConfig.rotation")

        /** The JPEG quality, 1 to 100. */
        @JvmField val OPTION_JPEG_QUALITY = Config.Option<Int>("camerax.core.captureConfig.jpegQuality")
    }

    class Builder {
        /** The request's id, handed to its callbacks. */
        var id: Int = 0
        private val callbacks = ArrayList<CameraCaptureCallback>()

        /** Adds a callback told how the capture ends; one added before stays once. */
        fun addCameraCaptureCallback(callback: CameraCaptureCallback) {
            if (!callbacks.contains(callback)) callbacks.add(callback)
        }

        fun build(): CaptureConfig = CaptureConfig(id, ArrayList(callbacks))
    }
}
