package mnemonic

import org.web3j.crypto.MnemonicUtils
import java.security.SecureRandom

/**
 * A wallet's recovery phrase (BIP-39, English words) and the seed derived from it with no
 * passphrase, the same seed wallet.create.MnemonicToSeed derives when the phrase is imported.
 * The no-argument form makes a new phrase of 12 words from 128 random bits.
 */
class MnemonicPhrase(val words: List<String>) {

    constructor() : this(MnemonicUtils.generateMnemonic(ByteArray(16).also { SecureRandom().nextBytes(it) }).split(" "))

    val seed: ByteArray = MnemonicUtils.generateSeed(words.joinToString(" "), "")
}
