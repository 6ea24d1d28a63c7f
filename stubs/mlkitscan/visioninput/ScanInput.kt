// Stand-in for the vision library's input image (ML Kit's bundled scanner is not served): a bitmap and its size.
package visioninput

import android.graphics.Bitmap

class ScanInput(val bitmap: Bitmap) {
    val width: Int get() = bitmap.width
    val height: Int get() = bitmap.height
}
