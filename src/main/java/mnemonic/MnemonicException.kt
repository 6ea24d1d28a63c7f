package mnemonic

/** A recovery phrase that cannot be a BIP-39 phrase (app.backup2.TaskRunnable kind 2 checks a typed phrase). */
open class MnemonicException(message: String) : Exception(message) {
    /** The phrase has a word count no BIP-39 phrase has. */
    class MnemonicLengthException(message: String) : MnemonicException(message)
}
