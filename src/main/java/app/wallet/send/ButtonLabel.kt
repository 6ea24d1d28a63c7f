/*
 * A button label is either empty or a string; a Text equals only another Text with the same
 * string.
 */
package app.wallet.send

sealed class ButtonLabel {
    object Empty : ButtonLabel()
    class Text(val text: String) : ButtonLabel() {
        override fun equals(other: Any?): Boolean = text == (other as? Text)?.text

        override fun hashCode(): Int = text.hashCode()
    }
}
