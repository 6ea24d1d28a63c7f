package app.di2

import androidx.emoji2.text.EmojiCompat
import java.lang.reflect.Field
import java.util.concurrent.locks.ReadWriteLock

/*
 * EmojiCompat's init lock and its set of init callbacks, which EmojiEditTextHelper.setEmojiEnabled
 * takes a callback out of. Both fields are private in the served emoji2, so they are reached by
 * reflection under their real names.
 */

/** mInitLock: guards the load state and [mInitCallbacks]. */
internal val EmojiCompat.mInitLock: ReadWriteLock
    get() = emojiCompatField("mInitLock").get(this) as ReadWriteLock

/** mInitCallbacks: the callbacks told when loading ends. */
@Suppress("UNCHECKED_CAST")
internal val EmojiCompat.mInitCallbacks: MutableSet<EmojiCompat.InitCallback>
    get() = emojiCompatField("mInitCallbacks").get(this) as MutableSet<EmojiCompat.InitCallback>

private val EMOJI_COMPAT_FIELDS = HashMap<String, Field>()

private fun emojiCompatField(name: String): Field = synchronized(EMOJI_COMPAT_FIELDS) {
    EMOJI_COMPAT_FIELDS.getOrPut(name) { EmojiCompat::class.java.getDeclaredField(name).apply { isAccessible = true } }
}
