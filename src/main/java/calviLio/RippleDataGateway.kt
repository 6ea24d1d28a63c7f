package calviLio

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/** The keyboard's done key on the buy list's amount row (InputViewHolder): handed to the row's IME-done callback. */
class RippleDataGateway(private val holder: InputViewHolder) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // The done key, or Enter on a hardware keyboard (IME_NULL); other actions are left to the field.
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_NULL) return false
        if (actionId == EditorInfo.IME_NULL && event?.action == KeyEvent.ACTION_UP) return true
        holder.onImeDoneClickListener()
        return true
    }
}
