package neartransfer

/** Makes the NEAR fee of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class NearFeeFactory(
    @JvmField val chainConfigFactory: Any?,
    @JvmField val nearService: Any?,
    @JvmField val transferState: Any?,
)
