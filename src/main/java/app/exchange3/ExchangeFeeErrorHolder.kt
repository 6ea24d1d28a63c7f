/*
 * Holder that casts the inflated root to a TextView, throwing ClassCastException otherwise, and
 * uses that view for both binding slots.
 */
package app.exchange3

import android.view.View
import android.widget.TextView
import app.binding.BindingModel
import bindings2.TextPairBinding

class ExchangeFeeErrorHolder : BindingModel() {
    override fun inflateBinding(view: View): TextPairBinding {
        view as TextView
        return TextPairBinding(view, view)
    }
}
