package chains

/** Makes the Cardano transfer of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class CardanoTransferFactory(
    @JvmField val transferState: Any?,
    @JvmField val cardanoService: Any?,
    @JvmField val kind: Int,
)
