package contractcall

/** Makes the contract call of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class ContractCallFactory(
    @JvmField val gasPriceFactory: Any?,
    @JvmField val contractService: Any?,
    @JvmField val transferState: Any?,
)
