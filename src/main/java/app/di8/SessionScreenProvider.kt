/*
 * Builds a BackupViewModel2 for injection from a WalletCreationSource supplied by one provider and
 * the backup target held by the argument holder.
 */
package app.di8

import wallet.create.WalletCreationSource
import models.BackupTarget as BackupScreenType
import app.backupscreen.BackupViewModel2
import app.modules.Module

class SessionScreenProvider(
    private val module: Module,
    private val dao: javax.inject.Provider<WalletCreationSource>,
    private val argsHolder: J8.b_2<BackupScreenType>
) : javax.inject.Provider<BackupViewModel2> {

    /**
     * Each call builds a new view model and reads both sources again.
     */
    override fun get(): BackupViewModel2 {
        return BackupViewModel2(
            data = dao.get(),
            type = argsHolder.get()
        )
    }
}
