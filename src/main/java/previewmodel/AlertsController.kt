package previewmodel

/** The swap quote's timer state (the "additional" model's timerState): a quote held for a limited time is Timer. */
sealed class AlertsController {
    object Timer : AlertsController()

    /** No timer runs (a floating quote). */
    object Empty : AlertsController()

    /** Ticks of a running quote timer (app.exchangedetails.presentation.TickHandler): the first, the last, any between. */
    object Zero : AlertsController()

    object Final : AlertsController()

    class Running : AlertsController()
}
