package app.alerts

/** An alert row's model: the state its alert is in (app.selector.ui.ActionDispatcher kind 2 tells active rows). */
class AlertItemModel(val state: AlertState)

/** An alert's state; an inactive alert is switched off. */
abstract class AlertState {
    object Inactive : AlertState()
}
