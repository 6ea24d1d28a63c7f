package host

import app.delivery.DeliveryGateway
import app.runtime.Logger2
import java.util.concurrent.ConcurrentHashMap

/**
 * The push SDK's component holder as app.bits.SharedUtils resolves its push parts from it: [services] overridden by
 * their interface's simple name, the SDK's [registry] of modules by name, the [singletons] built once (by class
 * name), the SDK's logger ([context]) and where push metrics go ([scheduler]).
 */
class ComponentHost(
    @JvmField val context: Logger2,
    @JvmField val registry: Registry,
    @JvmField val scheduler: DeliveryGateway,
) {
    @JvmField
    val services: MutableMap<String, Any> = ConcurrentHashMap()

    @JvmField
    val singletons: MutableMap<String, Any> = HashMap()

    /** The modules added to the SDK, by name (e.g. "MessagingPushFCM"). */
    class Registry(@JvmField val entries: Map<String, Any>)
}
