package refresh

/** A request to load again, carrying nothing: a retry of the fee (app.cylevan.RequestDispatcher kind 10). */
object RefreshSignal
