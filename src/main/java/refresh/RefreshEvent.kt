package refresh

/** A pull-to-refresh of a screen, carrying nothing (app.cylevan.CompositeHandler kind 18 reloads on it). */
object RefreshEvent
