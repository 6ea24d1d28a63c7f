package chains

/** Logs the transfer's analytics events (held by transferdi.TransferPmFactory); nothing reads it yet. */
class EventLoggerFactory(
    @JvmField val analytics: Any?,
    @JvmField val kind: Int,
)
