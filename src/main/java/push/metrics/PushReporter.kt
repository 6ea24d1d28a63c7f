package push.metrics

import app.events2.ValvoNorEvent

/** The push SDK's reporter of what happened to a delivered push. */
interface PushReporter {
    fun pushMetric(event: ValvoNorEvent, deliveryId: String?, deviceToken: String?)
}
