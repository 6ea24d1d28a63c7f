package app.backup2

import app.analytics.BalanceAnalytics
import app.analytics.SettingsAnalytics
import app.push4.PushTokenRegistrar
import app.coinrate.CredentialDaoImpl
import app.errors.IllegalStateError
import app.event.UiEvent
import io.noone.androidwallet.App
import models.BackupTarget
import wallet.create.WalletCreationSource

/**
 * The recovery phrase check's component, made for its screen type (kept by App.componentManager for the screen's life):
 * a backup (after creating a wallet, from settings, from the main screen) gets LoadWalletsPm, which marks the phrase backed
 * up; the bottom button goes back to the phrase. The log-out types (log out, delete the account) get BackupVerifyPm, which
 * logs out once the words match.
 */
class BackupComponentFactory(
    private val screenType: BackupTarget,
    private val fragment: BackupConfirmFragment,
) : () -> BackupComponentFactory.Component {

    override fun invoke(): Component = Component(screenType)

    class Component(private val screenType: BackupTarget) {
        fun inject(fragment: BackupConfirmFragment) {
            val root = App.appComponent
            fragment.baseBackupConfirmPm = when (screenType) {
                BackupTarget.AFTER_CREATING, BackupTarget.BACKUP, BackupTarget.BACKUP_MAIN -> LoadWalletsPm(
                    requester = root.appDatabaseProvider.get().credentialDao as CredentialDaoImpl,
                    walletSource = WalletCreationSource(root.credentialGatewayProvider.get()),
                    walletRepo = BalanceAnalytics(root.analyticsTracker),
                    uiDispatchers = UiEvent.Back,
                )
                BackupTarget.LOGOUT, BackupTarget.DELETE_ACCOUNT -> BackupVerifyPm(
                    screenType = screenType,
                    walletRepo = SettingsAnalytics(root.analyticsTracker),
                    creationSource = WalletCreationSource(root.credentialGatewayProvider.get()),
                    walletSource = root.logoutUseCaseProvider.get(),
                    uiDispatchers = UiEvent.Back,
                    dataGateway = root.dataStoreGatewayProvider.get(),
                    isRestore = screenType == BackupTarget.DELETE_ACCOUNT,
                    analytics = PushTokenRegistrar(root.dataStoreGatewayProvider.get(), root.pushTokenGatewayProvider.get(),
                        root.firebaseDataProviderProvider.get()),
                    newsGate = root.googleAuthenticationGateway,
                )
                else -> throw IllegalStateError()
            }
        }
    }
}
