package emoji

import android.widget.EditText

/** Emoji support for an EditText: [helper] watches its text with an [EmojiTextObserver]. */
class EmojiViewHelper(view: EditText) {
    val helper = Helper(view)

    class Helper(val editText: EditText) {
        val textWatcher = EmojiTextObserver(editText)

        init {
            editText.addTextChangedListener(textWatcher)
        }
    }
}
