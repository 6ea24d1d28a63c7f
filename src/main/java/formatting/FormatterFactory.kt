package formatting

/** Formats the transfer's amounts (held by transferdi.TransferPmFactory); nothing reads it yet. */
class FormatterFactory(
    @JvmField val featureFlagsFactory: Any?,
    @JvmField val kind: Int,
)
