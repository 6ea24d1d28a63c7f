package wallet.create

import app.alerts2.LockOption
import app.api3.TransactionRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import mnemonic.MnemonicPhrase
import usecase.SchedulerProvider

/**
 * Creates the wallet once its PIN is set (PinScreen caller CREATE_WALLET): only while no wallet is
 * stored (WalletAbsenceCheck), a new recovery phrase is made and saved as the credential with the
 * PIN's SHA-512, then the lock option is stored, through the "save a wallet from a mnemonic phrase"
 * branch (kind 0) of the first commit's merged FeeSuggestionMapper.
 */
class CreateWalletUseCase(private val credentialGateway: TransactionRepository) {

    fun create(pin: String, lockOption: LockOption): Completable =
        Single.fromCallable { credentialGateway.allWalletIds as List<Any> }
            .subscribeOn(Schedulers.io())
            .flatMap(WalletAbsenceCheck)
            .flatMapCompletable { phrase -> save(phrase, pin, lockOption) }

    /** The first commit's step: FeeSuggestionMapper kind 0 saves the phrase's credential, then the lock option. */
    private fun save(phrase: MnemonicPhrase, pin: String, lockOption: LockOption): Completable =
        FeeSuggestionMapper(0, WalletDependencies(credentialGateway, SchedulerProvider()), pin, lockOption).apply(phrase) as Completable
}
