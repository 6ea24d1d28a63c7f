package app.alerts.presenter

import app.alerts.AlertSettings

/** The alerts screen: [alertSettings] are the settings it shows while no alert is chosen. */
class AlertsPresenter(val alertSettings: AlertSettings)
