package app.ui2

/** A screen that opens the QR scanner and takes the scanned text back (the XRP deletion form's address). */
interface StateBindingHost {
    fun onScanResult(data: String)
}
