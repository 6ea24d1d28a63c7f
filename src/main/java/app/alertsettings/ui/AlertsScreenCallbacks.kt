package app.alertsettings.ui

import android.view.View
import app.alerts.presenter.AlertsPresenter
import app.settings4.SettingsFragment

/** One callback per kind. Kind 3 (no alert chosen): the presenter's own alert settings. */
// Kind 10, as a settings screen's fade-out ends (app.adapters.UiActionRunnable kind 4): the faded content leaves the layout.
class AlertsScreenCallbacks(private val target: Any, private val kind: Int) : () -> Any, (Any?) -> Any {
    private val presenter get() = target as AlertsPresenter

    override fun invoke(): Any = when (kind) {
        3 -> presenter.alertSettings
        else -> throw IllegalArgumentException("AlertsScreenCallbacks kind $kind")
    }

    override fun invoke(animator: Any?): Any = when (kind) {
        10 -> {
            // The fade may end after the view is gone; there is then nothing to hide.
            (target as SettingsFragment).binding?.content?.visibility = View.GONE
            Unit
        }
        // Kind 4, the exchange details' rows as its model loaded them: the list shows them.
        4 -> (target as app.exchangedetails.presentation.ExchangeDetailsFragment<*, *>).createController()
            .submitContent(animator as app.exchange3.ExchangeDetailsContent)
        else -> throw IllegalArgumentException("AlertsScreenCallbacks kind $kind")
    }
}
