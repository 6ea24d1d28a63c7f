// Stand-in for CameraX's surface request (CameraX is not served; Robolectric has no camera): a request for a surface
// to draw the camera's frames into, with what the surface supports and the future that is cancelled when the
// request is withdrawn (app.adapters.UiActionRunnable kind 0 withdraws it), and the listener told how frames come.
package app.adapters

import java.util.concurrent.Future

class SurfaceHandle(val capabilities: Capabilities, val cancellationFuture: Future<*>) {
    /** What the requested surface can take. */
    class Capabilities(private val yuv: Boolean) {
        fun supportsYuv(): Boolean = yuv
    }

    /** Told how the camera's frames come, each time that changes. */
    interface InfoListener {
        fun updateRenderMode(currentMode: FrameInfo)
    }
}

/** How the camera hands its frames: whether it asks for YUV input. */
class FrameInfo(val yuvRequested: Boolean)
