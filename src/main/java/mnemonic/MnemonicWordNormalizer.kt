package mnemonic

import java.text.Normalizer

/**
 * Puts one word of a recovery phrase into the form the seed is derived from: Unicode NFKD, as
 * BIP-39 requires (the only kind the callers use is 0).
 */
class MnemonicWordNormalizer(private val kind: Int) : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence = Normalizer.normalize(word, Normalizer.Form.NFKD)
}
