package neartransfer

/** Makes the NEAR transfer of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class NearTransferFactory(
    @JvmField val chainConfigFactory: Any?,
    @JvmField val nearService: Any?,
    @JvmField val transferState: Any?,
)
