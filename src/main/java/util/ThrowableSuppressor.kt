package util

/** guards.ThrowableSuppressor under the name app.di2.EmojiEditTextHelper imports. */
typealias ThrowableSuppressor = guards.ThrowableSuppressor
