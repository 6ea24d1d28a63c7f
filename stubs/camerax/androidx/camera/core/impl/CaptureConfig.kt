// Stand-in for CameraX's CaptureConfig (see ../ImageProxy.kt): one capture request and the callbacks told of its end.
package androidx.camera.core.impl

class CaptureConfig(val id: Int, val cameraCaptureCallbacks: List<CameraCaptureCallback>) {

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
