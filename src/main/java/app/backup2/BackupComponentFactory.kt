package app.backup2

import app.analytics.BalanceAnalytics
import app.coinrate.CredentialDaoImpl
import app.errors.IllegalStateError
import app.event.UiEvent
import io.noone.androidwallet.App
import models.BackupTarget
import wallet.create.WalletCreationSource

/**
 * The recovery phrase check's component, made for its screen type (kept by App.componentManager for the screen's life):
 * a backup (after creating a wallet, from settings, from the main screen) gets LoadWalletsPm, which marks the phrase backed
 * up; the bottom button goes back to the phrase. The log-out types' model (BackupVerifyPm) is not in the build.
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
                else -> throw IllegalStateError()
            }
        }
    }
}
