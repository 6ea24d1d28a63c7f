package app.alertsettings.ui

import app.alerts.presenter.AlertsPresenter

/** One callback per kind. Kind 3 (no alert chosen): the presenter's own alert settings. */
class AlertsScreenCallbacks(private val presenter: AlertsPresenter, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        3 -> presenter.alertSettings
        else -> throw IllegalArgumentException("AlertsScreenCallbacks kind $kind")
    }
}
