// Stand-in for CameraX (androidx.camera.*), which no registry serves in a form this build takes:
// the few camera types the app's code names, enough for its scanner code to compile and run
// without a camera. No frames are ever produced.
package androidx.camera.core

import android.media.Image

/** One camera frame; closing it hands the buffer back to the camera. */
interface ImageProxy : AutoCloseable {
    /** The frame's platform image, if it has one. */
    fun getImage(): Image?

    override fun close()
}
