package app.di4

import backup.BackupManager
import backup.usecases.BackupStorageHolder
import dagger.internal.Factory
import javax.inject.Provider

/** The main screen's backup storage (kind 1, app.di2.MainComponent): the root graph's backup manager, held for the model. */
class FeatureDaoFactory(private val backupManager: Provider<BackupManager>, private val kind: Int) : Factory<BackupStorageHolder> {
    override fun get(): BackupStorageHolder = BackupStorageHolder(backupManager.get())
}
