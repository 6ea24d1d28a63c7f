package tokentransfer

/** Makes the token transfer of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class TokenTransferFactory(
    @JvmField val tokenService: Any?,
    @JvmField val transferState: Any?,
)
