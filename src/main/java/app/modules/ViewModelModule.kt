package app.modules

import app.domain.login.LogoutFromBackupAlertUseCase
import app.gateway.DataStoreGateway
import app.logout.LogoutPm
import app.push4.PushTokenRegistrar
import backup.BackupUiController

/** The logout dialog's Dagger module (app.media.ViewModelFactory kind 2): it provides the dialog's model. */
class ViewModelModule {
    fun provideLogoutPm(
        logoutUseCase: LogoutFromBackupAlertUseCase,
        pushTokenRegistrar: PushTokenRegistrar,
        dataStoreGateway: DataStoreGateway,
        backupUiController: BackupUiController,
    ): LogoutPm = LogoutPm(logoutUseCase, pushTokenRegistrar, dataStoreGateway, backupUiController)
}
