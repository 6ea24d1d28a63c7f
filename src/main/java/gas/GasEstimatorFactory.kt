package gas

/** Makes the EVM gas estimate of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class GasEstimatorFactory(
    @JvmField val nodeClientFactory: Any?,
    @JvmField val evmService: Any?,
    @JvmField val transferState: Any?,
)
