package app.delivery

import app.events2.ValvoNorEvent

/** Where the push SDK hands a push metric to be sent to its tracking server. */
interface DeliveryGateway {
    fun deliver(event: ValvoNorEvent, deliveryId: String?, deviceToken: String?)
}
