/*
 * Runs the logout behind the confirmation dialog. Each emission of loadingState passes through
 * LogoutAction, which sets the connected account login to an empty string and calls clearState on
 * the backup UI controller. It then runs logout(false) on the I/O scheduler. On completion, on the
 * main thread, it posts UiEvent.LogoutConfirmed and fires logoutEvents, which the dialog turns
 * into dismiss(). A failure only prints its stack trace.
 */
package app.logout

import backup.BackupUiController
import app.base.BasePresenter
import app.bundle.subscribeOnIoCompletable
import app.domain.login.LogoutFromBackupAlertUseCase
import app.event.UiEvent
import app.push4.PushTokenRegistrar
import functions.Consumer
import gateway.DataStoreGateway
import me.dmdev.rxpm.action
import me.dmdev.rxpm.command
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers

class LogoutPm(
    private val userRepository: LogoutFromBackupAlertUseCase,
    private val sessionStore: PushTokenRegistrar,
    private val preferences: DataStoreGateway,
    private val navigator: BackupUiController
) : BasePresenter() {

    /**
     * The LogoutAction is built once, when the action's chain is set up, and every click then runs
     * it again.
     */
    val loadingState = action<Unit> { doOnNext(LogoutAction()) }

    val logoutEvents = command<Unit>()

    private inner class LogoutAction : Consumer<Unit> {

        override fun accept(obj: Unit) {
            sessionStore.observePushToken()
            preferences.setConnectedAccountLogin("")
            navigator.clearState()

            userRepository.logout(false)
                .subscribeOnIoCompletable()
                .observeOn(MainSchedulers.mainThread())
                .subscribe(
                    // The navigation removes the stored wallet and shows the login screen.
                    { uiEvents.accept(UiEvent.LogoutConfirmed); logoutEvents.accept(Unit) },
                    StackTraceLogger
                )
                .also { subscription -> disposables.add(subscription) }
        }
    }
}
