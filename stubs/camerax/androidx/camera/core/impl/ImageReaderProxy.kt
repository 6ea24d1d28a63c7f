// Stand-in for CameraX (see ../ImageProxy.kt): a source of camera frames.
package androidx.camera.core.impl

import androidx.camera.core.ImageProxy

interface ImageReaderProxy {
    /** The newest frame, or null when none is pending. */
    fun acquireLatestImage(): ImageProxy?

    fun interface OnImageAvailableListener {
        fun onImageAvailable(imageReader: ImageReaderProxy)
    }
}
