/*
 * Reports a push event by logging it and then handing the event, delivery id and device token to
 * the delivery gateway. The other two injected dependencies are stored but not called here.
 */
package push.metrics

import app.delivery.DeliveryGateway
import app.events2.ValvoNorEvent
import app.events4.EventListener
import app.runtime.Logger2
import app.storage3.SitePreferenceRepository

class PushMetricsReporter(
    private val sitePreferenceRepository: SitePreferenceRepository,
    private val deliveryGateway: DeliveryGateway,
    private val logger: Logger2,
    private val metricsClient: EventListener,
) : PushReporter {
    /**
     * Neither id is checked; both are logged and forwarded exactly as received.
     */
    override fun pushMetric(event: ValvoNorEvent, deliveryId: String?, deviceToken: String?) {
        logger.info("push metric ${event.name}")
        // In a Kotlin string template, a null id or token shows as the text null.
        logger.debug("delivery id $deliveryId device token $deviceToken")
        deliveryGateway.deliver(event, deliveryId, deviceToken)
    }
}
