// Stand-in for CameraX's ForwardingImageProxy (see ImageProxy.kt): an image proxy that hands its calls on to the one it wraps.
package androidx.camera.core

import android.media.Image

abstract class ForwardingImageProxy(@JvmField val delegate: ImageProxy) : ImageProxy {
    override fun getImage(): Image? = delegate.getImage()

    override fun close() = delegate.close()
}
