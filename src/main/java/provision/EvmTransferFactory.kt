package provision

/** Makes the EVM transfer of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class EvmTransferFactory(
    @JvmField val kind: Int,
    @JvmField val eventLoggerFactory: Any?,
    @JvmField val evmService: Any?,
    @JvmField val transferState: Any?,
)
