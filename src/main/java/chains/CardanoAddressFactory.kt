package chains

/** Checks Cardano recipient addresses (held by send.TransferValidatorFactory); nothing reads it yet. */
class CardanoAddressFactory(
    @JvmField val cardanoService: Any?,
)
