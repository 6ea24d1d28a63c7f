/*
 * Supplies WalletSyncViewModel instances to Dagger from a validation use case, wallet
 * dependencies, a pin, a lock option, a biometric flag and mnemonic hints, each taken from its own
 * provider.
 */
package app.security.pin

import app.alerts2.LockOption
import app.ralsatec.WalletSyncViewModel
import wallet.create.WalletDependencies as ClientContext
import wallet.create.ValidateMnemonicUseCase
import app.wallet.sync.LazyHolder
import dagger.internal.Factory
import javax.inject.Provider

class MnemonicUnlockProvider(
    private val settings: LockSettings,
    private val validateMnemonicUseCase: Provider<ValidateMnemonicUseCase>,
    private val ralsaTecUseCase: Provider<ClientContext>,
    private val pinProvider: Provider<String>,
    private val lockOptionProvider: Provider<LockOption>,
    private val useBiometricProvider: Provider<Boolean>,
    private val mnemonicHintsProvider: Factory<LazyHolder>,
) : Factory<WalletSyncViewModel> {
       /**
        * Each call reads all six providers again and returns a new model, so it gets whatever the
        * providers give at that moment rather than values captured when the factory was made.
        */
       override fun get(): WalletSyncViewModel {
        return WalletSyncViewModel(
            validateMnemonicUseCase = validateMnemonicUseCase.get(),
            ralsaTecUseCase = ralsaTecUseCase.get(),
            pinValue = pinProvider.get(),
            lockOption = lockOptionProvider.get(),
            useBiometric = useBiometricProvider.get(),
            mnemonicHints = mnemonicHintsProvider.get(),
        )
    }
}
