// Stand-in for CameraX (see ImageProxy.kt): an image reader that forwards to another one.
package androidx.camera.core

import androidx.camera.core.impl.ImageReaderProxy

class SafeCloseImageReaderProxy(private val imageReaderProxy: ImageReaderProxy) : ImageReaderProxy by imageReaderProxy
