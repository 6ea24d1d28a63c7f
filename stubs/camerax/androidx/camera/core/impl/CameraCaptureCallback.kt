// Stand-in for CameraX's CameraCaptureCallback (see ../ImageProxy.kt): told how one capture request ends.
package androidx.camera.core.impl

abstract class CameraCaptureCallback {
    /** The capture completed. */
    open fun onCaptureCompleted(captureConfigId: Int) {}

    /** The capture failed; [reason] says why. */
    open fun onCaptureFailed(captureConfigId: Int, reason: String) {}

    /** The capture was cancelled before it ran. */
    open fun onCaptureCancelled(captureConfigId: Int) {}
}
