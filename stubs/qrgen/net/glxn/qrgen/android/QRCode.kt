// Stand-in for QRGen's Android builder (net.glxn.qrgen.android), which no registry serves. It
// hands the encoding to ZXing core (served) and paints the matrix into a Bitmap with the given
// on/off colours, so the receive screen shows a real, scannable QR code.
package net.glxn.qrgen.android

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

class QRCode private constructor(private val text: String) {
    private var width = 125
    private var height = 125
    private var onColor = 0xFF000000.toInt()
    private var offColor = 0xFFFFFFFF.toInt()
    private val hints = HashMap<EncodeHintType, Any>()

    fun withSize(width: Int, height: Int): QRCode = apply {
        this.width = width
        this.height = height
    }

    fun withColor(onColor: Int, offColor: Int): QRCode = apply {
        this.onColor = onColor
        this.offColor = offColor
    }

    fun withHint(hintType: EncodeHintType, value: Any): QRCode = apply { hints[hintType] = value }

    fun bitmap(): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(matrix.width * matrix.height)
        for (y in 0 until matrix.height) {
            for (x in 0 until matrix.width) {
                pixels[y * matrix.width + x] = if (matrix.get(x, y)) onColor else offColor
            }
        }
        return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
    }

    companion object {
        @JvmStatic
        fun from(text: String): QRCode = QRCode(text)
    }
}
