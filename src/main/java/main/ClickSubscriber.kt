package main

import app.mainscreen.MainPresenter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the main screen's refresh spinner once a refresh stream is subscribed (app.fee.MultiActionHandler kind 8);
 * MultiActionHandler kind 7 and MainPresenter.hideLoadingEvent stop it.
 */
class ClickSubscriber(private val presenter: MainPresenter) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = presenter.refreshingState.accept(true)
}
