package callbacks

import android.net.Uri
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResultCallback
import app.ui2.QrScanFragment
import app.ui2.ScanEvent
import visioninput.ScanInput
import java.io.IOException

/**
 * The gallery's answer to the QR scanner: no image cancels; an image is read and scanned, and its first code (or
 * none, when it holds no code or can't be read) goes to the scanner's model.
 */
class ContentResultCallback(private val fragment: QrScanFragment) : ActivityResultCallback<Uri?> {
    override fun onActivityResult(uri: Uri?) {
        val results = fragment.qrScanPm.scanResults
        if (uri == null) {
            results.accept(ScanEvent.Cancelled)
            return
        }
        val bitmap = try {
            fragment.requireContext().contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
        } catch (e: IOException) {
            null
        }
        if (bitmap == null) {
            results.accept(ScanEvent.CodeScanned(null))
            return
        }
        fragment.scanBarcodes(ScanInput(bitmap))
            .addOnSuccessListener { results.accept(ScanEvent.CodeScanned(it.firstOrNull()?.detector?.rawValue)) }
            .addOnFailureListener { results.accept(ScanEvent.CodeScanned(null)) }
    }
}
