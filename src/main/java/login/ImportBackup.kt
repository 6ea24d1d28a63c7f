/*
 * Handles a picked backup item on the IO dispatcher. It first records an import-click analytics
 * event. An entry item then has its text fetched through the backup manager, followed by an import
 * event, while the add item only posts a create-backup event.
 */
package login

import app.alerts2.DefaultAnalyticEvent
import app.backup3.BackupItem
import app.event.UiEvent
import backup.BackupManager
import io.noone.androidwallet.ui.login.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun importBackup(loginViewModel: LoginViewModel, backupItem: BackupItem) {
    withContext(Dispatchers.IO) {
        val analytics = loginViewModel.analytics
        analytics.analytics.analytics.track(
            DefaultAnalyticEvent(
                eventName = "startscreen_click_import_wallet",
            )
        )

        when (backupItem) {
            is BackupItem.BackupEntryItem -> {
                (loginViewModel.initializeBackupsUseCase.target as BackupManager)
                    .fetchRemoteBackup((backupItem as BackupItem.BackupEntryItem).text)

                // Posted only after fetchRemoteBackup returns. postValue is used because this runs
                // off the main thread, and LiveData hands the value to observers on the main
                // thread.
                loginViewModel.events.postValue(UiEvent.BackupAction.ImportGoogleBackup)
            }

            is BackupItem.AddBackupItem -> loginViewModel.events.postValue(UiEvent.BackupAction.CreateBackup)
        }
    }
}
