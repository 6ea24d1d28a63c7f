// Stand-in for CameraX's TextureViewImpl (androidx.camera.view; CameraX is not served), under the short name the code
// imports: a texture-view preview keeps in [k] the completer of its "next frame shown" future (the first commit's
// app.relay.socket.FrameCompleterResolver hands it over), and completes it when the next frame is drawn.
package R

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.atomic.AtomicReference

class z_2 {
    /** The completer of the pending "next frame shown" future, if one waits. */
    @JvmField
    val k = AtomicReference<CallbackToFutureAdapter.Completer<Any?>>()

    /** A frame was drawn: the waiting future, if any, completes. */
    fun onFrameDrawn() {
        k.getAndSet(null)?.set(null)
    }
}
