package mnemonic

import org.web3j.crypto.MnemonicUtils

/** The words of the BIP-39 phrase (English list) that encodes an entropy. */
class MnemonicEncoder(@Suppress("unused") val wordList: Int) {

    fun encode(entropy: ByteArray): List<String> = MnemonicUtils.generateMnemonic(entropy).split(" ")
}
