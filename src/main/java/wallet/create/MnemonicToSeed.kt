/*
 * Derives a seed from a mnemonic when called. The trimmed text is split on single spaces, and each
 * word is normalized and rejoined. The result goes to Pbkdf2.deriveKey with the constants 2048 and
 * 64 and the salt "mnemonic".
 */
package wallet.create

import app.crypto4.Pbkdf2
import mnemonic.MnemonicWordNormalizer
import java.util.concurrent.Callable

class MnemonicToSeed(
    private val mnemonic: String
) : Callable<ByteArray> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): ByteArray {
        // Consecutive inner spaces yield empty words, which are kept in the joined text.
        val mnemonicWords = mnemonic.trim().split(" ").joinToString(
            separator = " ",
            transform = MnemonicWordNormalizer(0) as (String) -> CharSequence
        )
        val passphrase = ""
        // Salt is "mnemonic" followed by the passphrase, which is empty here.
        val salt = "mnemonic" + passphrase
        return Pbkdf2.deriveKey(
            2048,
            64,
            mnemonicWords.toByteArray(Charsets.UTF_8),
            salt.toByteArray(Charsets.UTF_8)
        )
    }
}
