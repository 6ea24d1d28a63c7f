package app.qr

import app.base.BasePresenter
import app.text.TextResult
import me.dmdev.rxpm.state

/** The QR scanner's model: the last text scanned (app.core.EventHandler's default kind sets it). */
open class QrPm : BasePresenter() {
    val scannedText = state<TextResult>()
}
