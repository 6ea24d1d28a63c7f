package app.main.rx

import app.event.UiEvent
import io.reactivex.rxjava3.schedulers.Schedulers

/** The logout a PIN check was asked for (app.asset2.MultiActionHandler kind 5): every store is cleared, then the logout is posted. */
class LogoutLauncher(private val presenter: PinController) {
    fun launch() {
        presenter.disposables.add(
            presenter.logoutUseCase.logout(true)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ presenter.messageEvents.accept(UiEvent.Logout) }, PrintStackTraceErrorConsumer)
        )
    }
}
