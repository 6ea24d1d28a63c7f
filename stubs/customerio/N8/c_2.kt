// Stand-in for the customer.io push module (not served by any registry): its settings. There is
// no push service behind the stand-in, so they are only kept.
package N8

class c_2(
    @JvmField val autoTrackPushEvents: Boolean,
    @JvmField val notificationCallback: Any?,
)
