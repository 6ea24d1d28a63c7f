package app.history2

/** The item a history row's click carries (app.history.ClickHandler). */
class ClickEvent(val item: Any?)
