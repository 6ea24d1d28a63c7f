package cosmostransfer

/** Makes the Cosmos transfer of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class CosmosTransferFactory(
    @JvmField val cosmosService: Any?,
    @JvmField val transferState: Any?,
    @JvmField val kind: Int,
)
