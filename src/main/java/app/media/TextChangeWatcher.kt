/*
 * Forwards the full text to the callback after each edit and ignores the before and during
 * notifications.
 */
package app.media

import android.text.Editable
import android.text.TextWatcher

class TextChangeWatcher(
    private val callback: (String) -> Unit
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        callback(s.toString())
    }
}
