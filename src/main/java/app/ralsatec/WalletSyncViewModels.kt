@file:JvmName("WalletSyncViewModels")

package app.ralsatec

import app.alerts2.LockOption
import app.wallet.sync.LazyHolder
import wallet.create.WalletDependencies as ClientContext
import wallet.create.ValidateMnemonicUseCase

/**
 * The mnemonic import model in its binding's shape (app.security.pin.MnemonicUnlockProvider names the first commit's
 * constructor arguments): the wallet is saved through the wallet dependencies' credential gateway with the PIN and lock option, and
 * the fifth flag is the model's isRestored. The model checks the phrase and hints its words from the BIP-39 list itself,
 * as [validateMnemonicUseCase] and [mnemonicHints] would.
 */
@Suppress("UNUSED_PARAMETER")
fun WalletSyncViewModel(
    validateMnemonicUseCase: ValidateMnemonicUseCase,
    ralsaTecUseCase: ClientContext,
    pinValue: String,
    lockOption: LockOption,
    useBiometric: Boolean,
    mnemonicHints: LazyHolder,
): WalletSyncViewModel = WalletSyncViewModel(ralsaTecUseCase.credentialGateway, pinValue, lockOption, useBiometric)
