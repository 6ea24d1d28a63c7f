package app.backup2

import app.analytics.SettingsAnalytics
import backup.BackupUiController
import app.core.UiDispatchers
import app.data.DataGateway
import app.domain.login.LogoutFromBackupAlertUseCase
import app.event.UiEvent
import app.models.BackupScreenType
import app.push4.PushTokenRegistrar
import app.bundle.subscribeOnIoCompletable
import app.pm.emit
import app.pm.update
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
    /**
     * The arguments as the screen's Dagger provider (app.wallet.screen.ScreenProvider) hands them in: the settings analytics and the
     * logout use case come from raw providers, so they arrive untyped.
     */
    constructor(
        type: BackupScreenType,
        walletsObserver: Any,
        walletProvider: WalletCreationSource,
        logoutUseCase: Any,
        showAlert: UiDispatchers,
        deleteAccountHandler: PushTokenRegistrar,
        isDeleteAccount: Boolean,
        dataStoreGateway: DataGateway,
        googleAuthController: BackupUiController,
    ) : this(type, walletsObserver as SettingsAnalytics, walletProvider, logoutUseCase as LogoutFromBackupAlertUseCase, showAlert,
        dataStoreGateway, isDeleteAccount, deleteAccountHandler, googleAuthController)

    /** The check's purpose and the streams, under the names the finishing step (AccountLogoutRunnable) reads them by. */
    @JvmField val type: BackupScreenType = screenType
    @JvmField val settingsAnalytics: SettingsAnalytics = walletRepo
    /** The log-out done: MainActivity removes the stored wallet and shows the login screen (as after app.logout.LogoutPm). */
    @JvmField val exitScreen: UiDispatchers = UiEvent.LogoutConfirmed
    @JvmField val routerCommand: me.dmdev.rxpm.Command<UiDispatchers> = uiEvents
    @JvmField val progressState: me.dmdev.rxpm.State<Boolean> = loadingState
    /** A failed logout goes out to the screen with the other UI events. */
    val errorState: me.dmdev.rxpm.Command<UiDispatchers> get() = uiEvents

    override fun onViewReady() {
        // Loading is shown before the work starts and is only cleared here on failure; the success
        // consumer owns clearing it otherwise.
        loadingState.update(true)
        dataGateway.setConnectedAccountLogin("")
        analytics.observePushToken()
        // Logout runs on the IO scheduler, but its result is observed on the main thread because
        // the handlers touch UI state.
        val disposable = walletSource.logout(isRestore)
            .subscribeOnIoCompletable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BackupVerifySuccessConsumer(this)) {
                it.printStackTrace()
                errorState.emit(UiEvent.ErrorOccurred(it))
                loadingState.update(false)
            }
        // Held in the presenter's disposables so the request is cancelled with the presenter.
        disposables.add(disposable)
    }
}
