package app.di2

import app.backupscreen.BackupViewModel2
import javax.inject.Provider
import wallet.create.WalletCreationSource

/**
 * The recovery phrase session screen's component (app.init.handlers.SwitchSupplier kind 4): the
 * phrase source ([helper]) is set first, the screen's model ([provider]) is built from it.
 */
class DiInjector {
    lateinit var helper: Provider<WalletCreationSource>
    lateinit var provider: Provider<BackupViewModel2>
}
