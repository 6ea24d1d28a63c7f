package feesupport

/** Makes the staking delegation transfer of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class DelegationTransferFactory(
    @JvmField val delegationService: Any?,
    @JvmField val transferState: Any?,
    @JvmField val kind: Int,
)
