package wallet.create

import org.web3j.crypto.MnemonicUtils

/** Whether a recovery phrase is a valid BIP-39 phrase (its words and checksum). */
class ValidateMnemonicUseCase {
    operator fun invoke(phrase: String): Boolean = MnemonicUtils.validateMnemonic(phrase)
}
