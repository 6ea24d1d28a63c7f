package notification.payload

import android.content.Intent
import app.delivery.DeliveryGateway
import app.push.PushPayload
import app.runtime.Logger2
import config.ConfigState
import io.customer.messagingpush.activity.NotificationClickReceiverActivity
import notification.NotificationLinkHandler

/**
 * Handles the push messages and notification taps of the push SDK: a delivered message is reported once (the last
 * ten delivery ids are remembered in [NotificationClickHandler.Shared.recentIds]), a tap reports the open and opens
 * the message's link, in the app, in another app, or else the app's launch screen. Metrics are only reported when
 * the module's settings ([config]) have automatic tracking on.
 */
class NotificationClickHandlerImpl(
    private val logger: Logger2,
    private val config: ConfigState,
    private val linkHandler: NotificationLinkHandler,
    private val metrics: DeliveryGateway,
) : NotificationClickHandler {

    override fun handleClick(activity: NotificationClickReceiverActivity, intent: Intent) {
        val payload = intent.extras?.let { NotificationPayloads.getPayloadExtras(it) } as? PushPayload
        if (payload == null) {
            logger.error("Push notification tapped without its payload: $intent")
            return
        }
        if (config.enabled) metrics.deliver(c9.b_2.opened, payload.cioDeliveryId, payload.cioDeliveryToken)
        val target = payload.deepLink?.let { link ->
            linkHandler.resolveDirectLinkIntent(activity, link) ?: linkHandler.resolveBrowserLinkIntent(activity, link)
        } ?: linkHandler.createLaunchIntent(activity)
        target?.let { activity.startActivity(it) }
    }

    /** Reports the message [deliveryId] (sent to the device [deliveryToken]) delivered, unless it was already. */
    override fun logEvent(deliveryId: String, deliveryToken: String) {
        val recent = NotificationClickHandler.Shared.recentIds
        synchronized(recent) {
            if (recent.contains(deliveryId)) {
                logger.debug("Push message $deliveryId already handled")
                return
            }
            if (!recent.offerFirst(deliveryId)) {
                recent.pollLast()
                recent.offerFirst(deliveryId)
            }
        }
        if (config.enabled) metrics.deliver(c9.b_2.delivered, deliveryId, deliveryToken)
    }

    /** A received push message's intent: its delivery id and token, when both are there, are reported delivered. */
    override fun onPayloadIntent(intent: Intent) {
        val extras = intent.extras ?: return
        val deliveryId = extras.getString("CIO-Delivery-ID")
        val deliveryToken = extras.getString("CIO-Delivery-Token")
        if (deliveryId != null && deliveryToken != null) logEvent(deliveryId, deliveryToken)
    }
}
