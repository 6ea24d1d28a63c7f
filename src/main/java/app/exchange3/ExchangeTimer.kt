package app.exchange3

/** The quote's timer state as the exchange details presenter's amount step names it (TimerInputModel's timerState). */
typealias ExchangeTimer = previewmodel.AlertsController
