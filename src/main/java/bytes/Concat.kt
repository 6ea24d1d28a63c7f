package bytes

import app.di4.ByteUtils

/** This array followed by [other]. */
infix fun ByteArray.concat(other: ByteArray): ByteArray = ByteUtils.concat(this, other)
