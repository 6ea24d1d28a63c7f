// Stand-in for CameraX's androidx.camera.core.impl.CameraCapturePipeline (CameraX is not served; Robolectric has no
// camera): the steps a still capture runs before and after its requests.
package androidx.camera.core.impl

import com.google.common.util.concurrent.ListenableFuture

interface CameraCapturePipeline {
    /** Readies the camera for a still capture (3A, torch or flash); done once it is ready. */
    fun invokePreCapture(): ListenableFuture<Void>

    /** Undoes what the pre-capture step changed, after the capture's requests are done. */
    fun invokePostCapture(): ListenableFuture<Void>
}
