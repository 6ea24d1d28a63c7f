package app.backup.di.deps

import backup.BackupManager
import backup.BackupUiController

/** What the backup screens (io.noone.backup.ui.BackupViewModel) take from the app: the drive's backups and Google sign-in. */
interface BackupFeatureDeps {
    val backupManager: BackupManager
    val backupUiController: BackupUiController
}
