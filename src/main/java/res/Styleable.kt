package res

/** The styleable arrays app.di2.EmojiEditTextHelper reads a text view's attributes by. */
object Styleable {
    /** appcompat's text view attributes. */
    @JvmField
    val TEXT_VIEW: IntArray = androidx.appcompat.R.styleable.AppCompatTextView

    /** The index in [TEXT_VIEW] of emojiCompatEnabled. */
    const val TEXT_VIEW_EMOJI_COMPAT_ENABLED = androidx.appcompat.R.styleable.AppCompatTextView_emojiCompatEnabled
}
