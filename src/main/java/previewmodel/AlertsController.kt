package previewmodel

/** The swap quote's timer state (the "additional" model's timerState): a quote held for a limited time is Timer. */
sealed class AlertsController {
    object Timer : AlertsController()

    /** No timer runs (a floating quote). */
    object Empty : AlertsController()

    /** Ticks of a running quote timer (app.exchangedetails.presentation.TickHandler): the first, the last, any between. */
    object Zero : AlertsController()

    object Final : AlertsController()

    class Running : AlertsController() {
        companion object {
            /** The quote timer counting down (app.backup2.TaskRunnable kind 1 posts it to the presenter's timerState). */
            @JvmField val INSTANCE = Running()
        }
    }

    /** The quote timer ran out, or the quote had no time left when it started (TaskRunnable kind 1). */
    object Finished : AlertsController()
}
