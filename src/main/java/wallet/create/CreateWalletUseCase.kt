package wallet.create

import app.alerts2.LockOption
import app.alerts2.WalletCredential
import app.api3.TransactionRepository
import app.bundle.sha512Hex
import app.bundle.toAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import mnemonic.MnemonicPhrase

/**
 * Creates the wallet once its PIN is set (PinScreen caller CREATE_WALLET): only while no wallet is
 * stored (WalletAbsenceCheck), a new recovery phrase is made and saved as the credential with the
 * PIN's SHA-512, then the lock option is stored. The saving is the "save a wallet from a mnemonic
 * phrase" branch (kind 0) of the merged FeeSuggestionMapper, which nothing else starts.
 */
class CreateWalletUseCase(private val credentialGateway: TransactionRepository) {

    fun create(pin: String, lockOption: LockOption): Completable =
        Single.fromCallable { credentialGateway.allWalletIds as List<Any> }
            .subscribeOn(Schedulers.io())
            .flatMap(WalletAbsenceCheck)
            .flatMapCompletable { phrase -> save(phrase, pin, lockOption) }

    private fun save(phrase: MnemonicPhrase, pin: String, lockOption: LockOption): Completable {
        @Suppress("UNCHECKED_CAST")
        val mnemonic = phrase.words.joinToString(
            separator = " ",
            transform = OptionFunction(kind = 0) as (String) -> CharSequence
        )
        val credential = WalletCredential(
            "",
            phrase.seed,
            mnemonic,
            toAddress(phrase.seed),
            sha512Hex(pin),
            false,
            false,
            false
        )
        return credentialGateway.saveCredential(credential).andThen(credentialGateway.setLockOption(lockOption))
    }
}
