/*
 * Does nothing unless the state allows a balance alert. Otherwise it logs a click event, signals
 * navigate to close the sheet, and emits CreateChooseCryptoClick.
 */
package app.alerts

import app.alerts2.DefaultAnalyticEvent
import app.event.UiEvent
import io.reactivex.rxjava3.functions.Consumer

class BalanceAlertCreateConsumer<T>(
    private val presenter: AlertSelectorViewModel,
) : Consumer<AlertTypeSelectorState> {

    override fun accept(state: AlertTypeSelectorState) {
        if (state.canCreateBalanceAlert.not()) {

            return
        }

        presenter.alertStore.analytics.analytics.trackEvent(DefaultAnalyticEvent("balance_alert_click_create"))

        presenter.navigate.accept(Unit)
        presenter.uiEvents.accept(UiEvent.CreateChooseCryptoClick)
    }
}
