/*
 * Wires the PIN check screen: inject takes the credentials, device and backup gateways from the
 * root component's providers and hands them to the PinController's helpers, while the module
 * supplies where a right PIN leads and the backup type.
 */
package app.main.di

import app.credentials.CredentialGatewayHolder
import app.credentials.LoginCredentialsUseCase
import app.di2.AppComponent
import app.main.rx.CheckPinFragment
import app.main.rx.CheckPinModule
import app.main.rx.PinController
import usecase.SchedulerProvider
import app.wallet.sync.CredentialBootstrap
import app.wallet.sync.CredentialCheckUseCase
import app.wallet.sync.CredentialHolder
import app.wallet.sync.CredentialHolder2
import backup.usecases.CreateSaltForUploadUseCase
import backup.usecases.RefreshBackupUseCase
import backup.usecases.SaltRequestFactory
import common.Optional
import devices.gateway.DeviceGatewayHolder

/** The PIN check screen's graph: its PinController, from the root's credentials, device and backup gateways. */
class CheckPinComponent(private val root: AppComponent, private val module: CheckPinModule) {

    /**
     * Must run before the fragment uses checkPinPm; each call builds a new PinController.
     */
    fun inject(fragment: CheckPinFragment) {
        // Fetched once so every credential helper below gets this same gateway instance.
        val credentials = root.credentialGatewayProvider.get()
        val deviceGateway = root.deviceGatewayProvider.get()
        // Shared by the backup refresh and the salt upload step it builds on.
        val backups = root.backupManagerProvider.get()
        // The module's backup type can be null, hence the Optional wrapper; arguments follow the
        // controller's constructor order.
        fragment.checkPinPm = PinController(
            LoginCredentialsUseCase(credentials, SchedulerProvider()),
            module.destination,
            Optional(module.backupType),
            deviceGateway,
            DeviceGatewayHolder(deviceGateway),
            CredentialHolder(credentials),
            CredentialCheckUseCase(credentials),
            CredentialHolder2(credentials),
            CredentialBootstrap(root.resourcesRepository, credentials),
            root.resourcesRepository,
            CredentialGatewayHolder(credentials),
            RefreshBackupUseCase(backups, SaltRequestFactory(), CreateSaltForUploadUseCase(backups)),
            root.googleAuthenticationGateway,
            root.logoutUseCaseProvider.get(),
        )
    }
}
