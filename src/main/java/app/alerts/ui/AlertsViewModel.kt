package app.alerts.ui

/** The balance alerts screen's model; app.cardano.DispatchingFunction's five-argument role (the alert edit) is made for it. */
class AlertsViewModel
