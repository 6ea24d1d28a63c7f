/*
 * Wraps an editor's input connection so that EmojiCompat gets the first chance at surrounding-text
 * deletes. Each delete falls back to the wrapped connection when EmojiCompat does not handle it.
 */
package emoji

import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.TextView
import androidx.emoji2.text.EmojiCompat

/** An input connection whose surrounding-text deletes remove whole emoji of [textView]'s text. */
class EmojiInputConnectionWrapper(
    private val textView: TextView,
    connection: InputConnection,
    editorInfo: EditorInfo?
) : InputConnectionWrapper(connection, false) {
    init {
        // EmojiCompat.get() throws before EmojiCompat is configured, so this check guards the
        // call; a null EditorInfo is skipped.
        if (editorInfo != null && EmojiCompat.isConfigured()) {
            EmojiCompat.get().updateEditorInfo(editorInfo)
        }
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean =
        EmojiCompat.handleDeleteSurroundingText(this, textView.editableText, beforeLength, afterLength, false) ||
            super.deleteSurroundingText(beforeLength, afterLength)

    /**
     * The final true makes EmojiCompat read the lengths as code points, not UTF-16 chars, to match
     * the method it overrides.
     */
    override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean =
        EmojiCompat.handleDeleteSurroundingText(this, textView.editableText, beforeLength, afterLength, true) ||
            super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
}
