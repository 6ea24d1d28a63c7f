/*
 * Builds the logout dialog's model for Dagger by taking one value from each of four providers and
 * handing them to the module's provideLogoutPm. Each get call asks every provider again, so any
 * sharing of instances comes from how those providers are scoped.
 */
package app.screen

import app.domain.login.LogoutFromBackupAlertUseCase
import app.gateway.DataStoreGateway
import app.logout.LogoutPm
import app.modules.ViewModelModule
import app.push4.PushTokenRegistrar
import backup.BackupUiController
import dagger.internal.Factory
import javax.inject.Provider

/** The Dagger factory of the logout dialog's model (app.media.ViewModelFactory kind 2): the module's LogoutPm over its bindings. */
class ScreenViewModelFactory(
    private val module: ViewModelModule,
    private val logoutUseCaseProvider: Provider<LogoutFromBackupAlertUseCase>,
    private val pushTokenRegistrarProvider: Provider<PushTokenRegistrar>,
    private val dataStoreGatewayProvider: Provider<DataStoreGateway>,
    private val backupUiControllerProvider: Provider<BackupUiController>,
) : Factory<LogoutPm> {
    /**
     * The values are passed in provideLogoutPm's parameter order: use case, push token registrar,
     * data store, backup controller.
     */
    override fun get(): LogoutPm = module.provideLogoutPm(
        logoutUseCaseProvider.get(),
        pushTokenRegistrarProvider.get(),
        dataStoreGatewayProvider.get(),
        backupUiControllerProvider.get(),
    )
}
