package chains

/** Makes the Cardano fee of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class CardanoFeeFactory(
    @JvmField val transferState: Any?,
    @JvmField val cardanoService: Any?,
)
