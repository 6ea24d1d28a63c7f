package app.media

import app.crypto4.Pbkdf2
import app.ui.factory.BundleViewModelFactory

/**
 * Lazy initializer taken out of [DeferredBuilder] (its kind 2), which BundleViewModelFactory's seed
 * holder uses: the TON seed derived from the mnemonic bytes.
 */
class MediaCallback(val source: Any, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val factory = source as BundleViewModelFactory
        val iterations = 100000
        val keyLength = 32
        val password = factory.receiver as ByteArray
        val salt = "TON default seed".toByteArray()
        return Pbkdf2.deriveKey(iterations, keyLength, password, salt)
    }
}
