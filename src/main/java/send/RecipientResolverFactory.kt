package send

/** Resolves the transfer's recipient (held by transferdi.TransferPmFactory); nothing reads it yet. */
class RecipientResolverFactory(
    @JvmField val explorerFactory: Any?,
    @JvmField val screenTrackerFactory: Any?,
    @JvmField val eventTrackerFactory: Any?,
    @JvmField val evmAddressFactory: Any?,
    @JvmField val gasPriceFactory: Any?,
    @JvmField val eventLoggerFactory: Any?,
    @JvmField val nodeClientFactory: Any?,
    @JvmField val evmService: Any?,
    @JvmField val explorerLinkFactory: Any?,
)
