/*
 * Handles the outcome of creating a price alert. It always dismisses the presenter's notification
 * signal first. On success it emits an "alert created" message and an ADD change for the pending
 * asset. On failure it logs the error, clears the loading flag and shows the error.
 */
package app.rx4

import app.pm.emit
import app.pm.update
import result.EvmResult
import models.RouterTarget as NotificationModel
import app.base.BasePresenter
import app.event.UiEvent
import app.utils.logError
import io.noone.androidwallet.R
import io.reactivex.rxjava3.functions.Consumer

class AlertResultHandler(val presenter: PriceAlertPresenter) : Consumer<EvmResult<*>> {

    override fun accept(it: EvmResult<*>) {
        BasePresenter.dismiss(presenter.notificationSignal)
        when (it) {
            is EvmResult.EvmSuccess -> {
                val uiEvents = presenter.uiEvents
                uiEvents.emit(UiEvent.IconResource(R.string.alert_created))
                uiEvents.emit(UiEvent.AlertChanged(NotificationModel.ADD, presenter.pendingState.crypto))
            }
            is EvmResult.EvmFailure -> {
                it.error.logError()
                presenter.loadingRelay.update(false)
                presenter.showError(it.error)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
