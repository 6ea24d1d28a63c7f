// Stand-in for CameraX camera2's ProcessingCaptureSession (CameraX is not served; Robolectric has no camera): a capture
// session that is closed, then released.
package androidx.camera.camera2.internal

import androidx.camera.core.impl.SessionProcessor
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

/** [processor]: the extension processing the session runs through, given as the session is built. */
class ProcessingCaptureSession(val processor: SessionProcessor) {

    /** The session's number, counted from 0 over the sessions opened. */
    val id: Int = nextId.getAndIncrement()

    var closed = false
        private set
    var released = false
        private set

    /** Stops the session taking captures. */
    fun close() {
        closed = true
    }

    /** Releases the session; in-flight captures are aborted when asked. Done at once: no capture is in flight. */
    @Suppress("UNCHECKED_CAST")
    fun release(abortInFlightCaptures: Boolean): ListenableFuture<Void> {
        close()
        released = true
        return Futures.immediateVoidFuture() as ListenableFuture<Void>
    }

    private companion object {
        val nextId = java.util.concurrent.atomic.AtomicInteger()
    }
}
