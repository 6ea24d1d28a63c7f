/*
 * Runs the owning row's onImeDoneClickListener for an IME_NULL editor action and consumes it; any
 * other action id is returned unhandled.
 */
package exchange2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ImeDoneListener(
    private val owner: ExchangeInputBindModel
) : TextView.OnEditorActionListener {

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // An IME_NULL key-up is consumed without running the callback, so the key-down alone
        // triggers it.
        if (actionId == EditorInfo.IME_NULL && event?.action == KeyEvent.ACTION_UP) return true
        return if (actionId == EditorInfo.IME_NULL) {
            owner.onImeDoneClickListener()
            true
        } else {
            false
        }
    }

}
