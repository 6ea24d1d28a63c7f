// Stand-in for CameraX's PreviewViewImplementation (androidx.camera.view; CameraX is not served): the part of a preview
// view that shows the frames, and tells when the next one is drawn.
package androidx.camera.view

import com.google.common.util.concurrent.ListenableFuture

abstract class PreviewViewImplementation {
    /** Completes once the next frame is shown. */
    abstract fun waitForNextFrame(): ListenableFuture<Void>
}
