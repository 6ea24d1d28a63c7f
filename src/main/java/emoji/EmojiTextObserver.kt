package emoji

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/**
 * Replaces emoji in the text typed into [editText] with EmojiCompat's spans while [enabled]. When
 * EmojiCompat is still loading, [initCallback] is registered once and processes the text on load.
 */
class EmojiTextObserver(val editText: EditText) : TextWatcher {
    var enabled = true

    var initCallback: EmojiCompat.InitCallback? = null
        private set

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (editText.isInEditMode || !enabled || !EmojiCompat.isConfigured()) return
        // Deletions need no processing, and only spannable text can hold the spans.
        if (before > count || s !is Spannable) return
        val emojiCompat = EmojiCompat.get()
        when (emojiCompat.loadState) {
            EmojiCompat.LOAD_STATE_SUCCEEDED -> emojiCompat.process(s, start, start + count)
            EmojiCompat.LOAD_STATE_LOADING, EmojiCompat.LOAD_STATE_DEFAULT ->
                emojiCompat.registerInitCallback(initCallback ?: LoadedCallback(editText).also { initCallback = it })
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit

    private class LoadedCallback(private val editText: EditText) : EmojiCompat.InitCallback() {
        override fun onInitialized() = applyLoadState(editText, EmojiCompat.LOAD_STATE_SUCCEEDED)
    }

    companion object {
        /** Processes the whole text once EmojiCompat has loaded, keeping the selection where it was. */
        @JvmStatic
        fun applyLoadState(editText: EditText, loadState: Int) {
            if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED || !editText.isAttachedToWindow) return
            val text = editText.editableText
            val start = Selection.getSelectionStart(text)
            val end = Selection.getSelectionEnd(text)
            EmojiCompat.get().process(text)
            if (start >= 0 && end >= 0) {
                Selection.setSelection(text, start, end)
            } else if (start >= 0) {
                Selection.setSelection(text, start)
            } else if (end >= 0) {
                Selection.setSelection(text, end)
            }
        }
    }
}
