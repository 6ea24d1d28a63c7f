// Stand-in for a bound camera (CameraX is not served, and Robolectric has no camera): its torch switch and its
// frame analyzer, which gets no frames.
package app.wallet8

import android.graphics.Bitmap

class CameraController internal constructor(private val manager: CameraManager, val analyzer: (Bitmap) -> Unit) {
    val activeCamera = ActiveCamera()

    fun unbind() = manager.release(this)

    /** Releases every camera use case of the provider this one is bound by. */
    fun unbindAll() = manager.unbindAll()

    class ActiveCamera {
        val torchControl: TorchControl? = TorchControl()
    }

    class TorchControl {
        var enabled = false
            private set

        fun enableTorch(on: Boolean) {
            enabled = on
        }
    }
}
