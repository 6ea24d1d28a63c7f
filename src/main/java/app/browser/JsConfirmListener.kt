package app.browser

import android.content.DialogInterface
import android.webkit.JsResult

/** The OK button of a page's JavaScript alert (BrowserFragment): tells the page the alert was confirmed. */
class JsConfirmListener(private val result: JsResult?) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        result?.confirm()
    }
}
