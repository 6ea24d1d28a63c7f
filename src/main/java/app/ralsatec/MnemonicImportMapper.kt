package app.ralsatec

import app.alerts2.WalletCredential
import app.bundle.sha512Hex
import app.bundle.toAddress
import wallet.create.MnemonicToSeed
import result.EvmResult
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import org.web3j.crypto.MnemonicUtils
import java.util.Locale

/**
 * Maps the entered mnemonic to a single that converts it to a seed, applies the wallet settings
 * from the view model, and emits a success or failure result.
 */
class MnemonicImportMapper(private val viewModel: WalletSyncViewModel) : Function<String, Single<EvmResult<Unit>>> {

    override fun apply(it: String): Single<EvmResult<Unit>> {
        // Pin, lock option and session are read once here, so later changes on the view model do
        // not reach this import.
        val pin = viewModel.pin
        val lockOption = viewModel.lockOption
        val session = viewModel.session
        // Every run of non-letters becomes one space, so "ab12-cd" turns into "ab cd" before
        // trimming; the fixed locale keeps lowercasing independent of device language.
        val phrase = it.replace(Regex("[^a-zA-Z]+"), " ").trim().lowercase(Locale.ENGLISH)
        // Only a valid BIP-39 phrase (words of the list, checksum) is saved: the wallet's credential
        // holds it, its seed, the PIN's SHA-512, and counts as backed up (its owner typed it in).
        val save = Single.fromCallable {
            check(MnemonicUtils.validateMnemonic(phrase)) { "Not a valid recovery phrase" }
            MnemonicToSeed(phrase).call()
        }.flatMap { seed ->
            val credential = WalletCredential("", seed, phrase, toAddress(seed), sha512Hex(pin), true, false, viewModel.isRestored)
            session.saveCredential(credential)
                .andThen(session.setLockOption(lockOption))
                .toSingleDefault<EvmResult<Unit>>(EvmResult.EvmSuccess(Unit))
        }
        // Errors from any step are turned into a result instead of ending the stream.
        return save.subscribeOn(Schedulers.io()).onErrorReturn { error -> EvmResult.EvmFailure(error) }
    }
}
