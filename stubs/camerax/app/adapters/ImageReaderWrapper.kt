// Stand-in for CameraX's image reader proxy (CameraX is not served): the platform ImageReader that
// app.adapters.CryptoMath.newImageReader opens, held for the analysis that reads its frames.
package app.adapters

import android.media.ImageReader

class ImageReaderWrapper(val imageReader: ImageReader)
