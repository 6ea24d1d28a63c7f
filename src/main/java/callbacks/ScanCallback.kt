package callbacks

import app.ui2.QrScanFragment
import app.ui2.ScanEvent
import vision.Detection

/** What a finished scan hands back; [kind] selects the screen ([target]). */
class ScanCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    /** Kind 4, a picked image's scan (app.tasks.ImageRotationLoader): its first code, or none, goes to the scanner's model. */
    override fun invoke(result: Any?) {
        val first = (result as List<*>?)?.firstOrNull() as Detection?
        (target as QrScanFragment).qrScanPm.scanResults.accept(ScanEvent.CodeScanned(first?.detector?.rawValue))
    }
}
