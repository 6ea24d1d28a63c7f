/*
 * Adapts TextWatcher to a single callback that receives the full text after each edit; the two
 * earlier hooks are left empty.
 */
package app.media

import android.text.Editable
import android.text.TextWatcher

class TextWatcherAdapter(
    val callback: (String) -> Unit
) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {}

    override fun afterTextChanged(editable: Editable) {
        callback(editable.toString())
    }
}
