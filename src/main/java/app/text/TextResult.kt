package app.text

/** A text read by a scanner (app.qr.QrPm.scannedText). */
data class TextResult(val text: String)
