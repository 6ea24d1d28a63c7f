/*
 * Decorates a KeyListener so that only onKeyDown is intercepted and EmojiCompat can delete an
 * emoji first; every other call passes straight through to the wrapped listener.
 */
package emoji

import android.text.Editable
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import androidx.emoji2.text.EmojiCompat

/** A key listener that lets EmojiCompat delete a whole emoji on a delete key before [listener] sees the key. */
class EmojiKeyListenerWrapper(private val listener: KeyListener) : KeyListener {
    override fun getInputType(): Int = listener.inputType

    /**
     * The isConfigured check runs before handleOnKeyDown, and the wrapped listener sees the key
     * only when EmojiCompat did not consume it.
     */
    override fun onKeyDown(view: View, content: Editable, keyCode: Int, event: KeyEvent): Boolean =
        (EmojiCompat.isConfigured() && EmojiCompat.handleOnKeyDown(content, keyCode, event)) ||
            listener.onKeyDown(view, content, keyCode, event)

    override fun onKeyUp(view: View, content: Editable, keyCode: Int, event: KeyEvent): Boolean =
        listener.onKeyUp(view, content, keyCode, event)

    override fun onKeyOther(view: View, content: Editable, event: KeyEvent): Boolean =
        listener.onKeyOther(view, content, event)

    override fun clearMetaKeyState(view: View, content: Editable, states: Int) =
        listener.clearMetaKeyState(view, content, states)
}
