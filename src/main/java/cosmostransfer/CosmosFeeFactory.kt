package cosmostransfer

/** Makes the Cosmos fee of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class CosmosFeeFactory(
    @JvmField val cosmosService: Any?,
    @JvmField val transferState: Any?,
)
