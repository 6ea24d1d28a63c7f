package state

/** A request to run a load again (app.cylevan.DelegatingHandler kind 13: the receive address of the current wallet). */
object Trigger
