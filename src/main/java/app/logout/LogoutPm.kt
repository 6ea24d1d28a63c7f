package app.logout

import backup.BackupUiController
import app.base.BasePresenter
import app.bundle.subscribeOnIoCompletable
import app.domain.login.LogoutFromBackupAlertUseCase
import app.push4.PushTokenRegistrar
import io.reactivex.rxjava3.functions.Consumer
import app.gateway.DataStoreGateway
import presentation.BindingHelper
import presentation.EventObserver
import schedulers.MainSchedulers

class LogoutPm(
    private val userRepository: LogoutFromBackupAlertUseCase,
    private val sessionStore: PushTokenRegistrar,
    private val preferences: DataStoreGateway,
    private val navigator: BackupUiController
) : BasePresenter() {

    val loadingState = BindingHelper.action<Unit>(this) { clicks -> clicks.doOnNext(LogoutAction()) }

    val logoutEvents = EventObserver.command<Unit>(this)

    /**
     * Runs on each negative-button click; repeated clicks repeat the whole sequence.
     */
    private inner class LogoutAction : Consumer<Unit> {

        override fun accept(obj: Unit) {
            sessionStore.unregister()
            // Writes an empty string to the preferences store before logging out.
            preferences.write("")
            navigator.reset()

            // Started only after the local steps above; a failure here is only printed, so
            // logoutEvents never fires and the dialog stays open.
            userRepository.logout(false)
                .subscribeOnIoCompletable()
                .observeOn(MainSchedulers.mainThread())
                .subscribe(
                    { logoutEvents.accept(Unit) },
                    StackTraceLogger
                )
                .also { subscription -> disposables.add(subscription) }
        }
    }
}
