package dappsdi

/** Makes the confirm step's amount formatter (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class ConfirmFormatterFactory(
    @JvmField val coinRegistry: Any?,
    @JvmField val transferState: Any?,
    @JvmField val resourceManager: Any?,
    @JvmField val coinService: Any?,
)
