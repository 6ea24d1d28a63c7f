package app.backup2

import app.analytics.SettingsAnalytics
import backup.BackupUiController
import app.core.UiDispatchers
import app.data.DataGateway
import app.domain.login.LogoutFromBackupAlertUseCase
import app.event.UiEvent
import app.models.BackupScreenType
import app.push4.PushTokenRegistrar
import app.bundle.subscribeOnIoSingle
import wallet.create.WalletCreationSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Runs logout once the view is ready; the outcome is routed to success or error handlers on the
 * main thread.
 */
class BackupVerifyPm(
    val screenType: BackupScreenType,
    val walletRepo: SettingsAnalytics,
    creationSource: WalletCreationSource,
    val walletSource: LogoutFromBackupAlertUseCase,
    val uiDispatchers: UiDispatchers,
    val dataGateway: DataGateway,
    val isRestore: Boolean,
    val analytics: PushTokenRegistrar,
    val newsGate: BackupUiController
) : BackupBasePresenter(creationSource, uiDispatchers) {
    override fun onViewReady() {
        // Loading is shown before the work starts and is only cleared here on failure; the success
        // consumer owns clearing it otherwise.
        loadingState.update(true)
        dataGateway.clear()
        analytics.setToken("")
        // Logout runs on the IO scheduler, but its result is observed on the main thread because
        // the handlers touch UI state.
        val disposable = walletSource.logout(isRestore)
            .subscribeOnIoSingle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BackupVerifySuccessConsumer(this)) {
                it.printStackTrace()
                errorState.fire(UiEvent.ErrorOccurred(it))
                loadingState.update(false)
            }
        // Held in the presenter's disposables so the request is cancelled with the presenter.
        disposables.add(disposable)
    }
}
