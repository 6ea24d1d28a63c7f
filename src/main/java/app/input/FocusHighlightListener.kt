/*
 * Switches a view's border between the focused and default stroke colours as focus changes. A null
 * view throws.
 */
package app.input

import android.view.View
import app.R
import app.media.applyStrokeColor

class FocusHighlightListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            view!!.applyStrokeColor(R.attr.input_field_border_focused)
        } else {
            view!!.applyStrokeColor(R.attr.input_field_border_default)
        }
    }
}
