package app.util

import android.util.Base64

/** [bytes] as Base64 text on one line (the form KeystoreEncryptor stores). */
fun encodeToString(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

/** The bytes of Base64 text written by [encodeToString]. */
fun String.decodeToBytes(): ByteArray = Base64.decode(this, Base64.NO_WRAP)
