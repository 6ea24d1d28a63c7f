package app.inbox.adapter

/** The inbox list; a click on a balance alert item hands its alert to [onAlertClick] (app.fee.FeeClickHandler kind 1). */
class InboxAdapter(private val onAlertClick: (Any?) -> Unit) {
    fun onItemClick(alert: Any?) = onAlertClick(alert)
}
