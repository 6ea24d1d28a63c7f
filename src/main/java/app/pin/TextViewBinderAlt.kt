package app.pin

import android.widget.TextView

/**
 * Sets the text of a [TextView] to a given [CharSequence]
 */
class TextViewBinderAlt(private val receiver: TextView) : (CharSequence) -> Unit {
    /**
     * Writes the value straight onto the view with no formatting.
     */
    override fun invoke(t: CharSequence) {
        val t1 = t
        receiver.text = t1
    }
}
