package factory

/** Tracks the transfer screen (held by transferdi.TransferPmFactory); nothing reads it yet. */
class TrackerFactory(
    @JvmField val analytics: Any?,
)
