// Stand-in for the barcode scanner library's detector (ML Kit's bundled scanner is not served): finds the QR
// codes in an image by handing its pixels to ZXing, and reports each one as a Detection.
package barcodescanner

import android.graphics.Point
import android.graphics.Rect
import barcodeoptions.ScannerOptions
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import vision.Detection
import visioninput.ScanInput

class DetectorTask(val options: ScannerOptions) {

    fun run(input: ScanInput): List<Detection> {
        if (!options.wantsQrCode()) return emptyList()
        val pixels = IntArray(input.width * input.height)
        input.bitmap.getPixels(pixels, 0, input.width, 0, 0, input.width, input.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(input.width, input.height, pixels)))
        val result = try {
            QRCodeReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true))
        } catch (e: NotFoundException) {
            return emptyList()
        } catch (e: com.google.zxing.ReaderException) {
            return emptyList()
        }
        // Reports at most one code per image, as QRCodeReader decodes a single symbol, while ML
        // Kit can return several barcodes found in one image.
        return listOf(Detection(ZxingBarcode(result)))
    }

    /** One decoded code: its text, bytes and corners; the typed payloads (contact, Wi-Fi, ...) are not parsed. */
    private class ZxingBarcode(private val result: Result) : BarcodeSource {
        private val corners = result.resultPoints.orEmpty().map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray()

        override fun getFormat(): Int = if (result.barcodeFormat == BarcodeFormat.QR_CODE) Barcode.FORMAT_QR_CODE else Barcode.FORMAT_UNKNOWN
        /**
         * Every code is typed as plain text and the typed getters below give null, whereas ML Kit
         * parses URLs, Wi-Fi, contacts and similar payloads into their value types.
         */
        override fun getValueType(): Int = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = if (corners.isEmpty()) null else Rect(
            corners.minOf { it.x }, corners.minOf { it.y }, corners.maxOf { it.x }, corners.maxOf { it.y })
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = result.text
        override fun getRawValue(): String = result.text
        override fun getRawBytes(): ByteArray? = result.rawBytes
        override fun getCornerPoints(): Array<Point> = corners
    }
}
