package crypto

import app.di2.CryptoUtils

/** The 28-byte Blake2b-224 digest (a Cardano key hash). */
fun digest28(bytes: ByteArray): ByteArray = CryptoUtils.hash224(bytes)
