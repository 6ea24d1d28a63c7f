package tontransfer

/** Makes the TON transfer of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class TonTransferFactory(
    @JvmField val tonService: Any?,
    @JvmField val transferState: Any?,
    @JvmField val kind: Int,
)
