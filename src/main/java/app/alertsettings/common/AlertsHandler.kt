package app.alertsettings.common

/** The alert settings screen's handler; app.cardano.SwitchFunction's kind 1 is made for it. */
class AlertsHandler
