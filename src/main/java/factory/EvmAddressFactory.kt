package factory

/** Checks EVM recipient addresses (held by send.RecipientResolverFactory); nothing reads it yet. */
class EvmAddressFactory(
    @JvmField val evmService: Any?,
)
