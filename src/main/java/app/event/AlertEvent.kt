package app.event

/** The alert-type selector's events: the price-alert choice was made (a new price alert is to be built). */
sealed class AlertEvent : UiEvent() {
    data object AlertCreated : AlertEvent()
}
