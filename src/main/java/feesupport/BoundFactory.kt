package feesupport

/** Makes the staking delegation's fee of the confirm step (held by confirmdi.TransactionDraftFactory); nothing reads it yet. */
class BoundFactory(
    @JvmField val delegationService: Any?,
    @JvmField val transferState: Any?,
)
