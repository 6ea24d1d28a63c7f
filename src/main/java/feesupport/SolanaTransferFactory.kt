package feesupport

/** Makes the Solana transfer of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class SolanaTransferFactory(
    @JvmField val solanaService: Any?,
    @JvmField val transferState: Any?,
    @JvmField val kind: Int,
)
