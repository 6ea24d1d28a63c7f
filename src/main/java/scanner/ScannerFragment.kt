package scanner

import androidx.fragment.app.Fragment

/**
 * The QR scanner in its presentation-model form: app.di2.ScannerComponentImpl sets its model and its frame.
 * No line of the first commit opens it.
 */
class ScannerFragment : Fragment() {
    @JvmField
    var pm: ScannerPm? = null

    @JvmField
    var frame: ScanFrame? = null

    /** What the scanner was opened for. */
    class Request {
        /** The screen that gets the scanned code. */
        interface Callback
    }
}
