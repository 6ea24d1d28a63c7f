package app.browser

import android.content.DialogInterface
import android.webkit.JsResult

/** A page's JavaScript alert dismissed without OK (BrowserFragment): the page's alert call returns as cancelled. */
class JsCancelListener(private val result: JsResult?) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        result?.cancel()
    }
}
