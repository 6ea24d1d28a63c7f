package mnemonic

import org.web3j.crypto.MnemonicUtils

/** The words of the BIP-39 phrase (English list) that encodes an entropy. */
class MnemonicEncoder(@Suppress("unused") val wordList: Int) {

    fun encode(entropy: ByteArray): List<String> = MnemonicUtils.generateMnemonic(entropy).split(" ")

    /** The entropy the phrase [words] encodes; a word off the list or a wrong checksum throws IllegalArgumentException. */
    fun toEntropy(words: List<String>): ByteArray = MnemonicUtils.generateEntropy(words.joinToString(" "))
}
