package app.ui.ext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.media.showKeyboard

/** Puts the cursor in the field and opens the keyboard for it. */
fun EditText.focusInput() {
    requestFocus()
    setSelection(text.length)
    showKeyboard()
}

/** Hands the field's text to [handler] after each edit. */
fun EditText.onAfterTextChanged(handler: (Any?) -> Any?) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            handler(s?.toString().orEmpty())
        }
    })
}
