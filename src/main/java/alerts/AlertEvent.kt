package alerts

/**
 * What the exchange details base tells its screen about the quote-loading alert (AlertController2.dismissRelay):
 * Hide once the quote load has ended, whether it succeeded or failed (app.history.FilterRelayTask kind 1).
 */
sealed class AlertEvent {
    object Hide : AlertEvent()
}
