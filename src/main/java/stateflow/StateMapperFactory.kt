package stateflow

/** Maps the transfer flow's state for its screen (held by transferdi.TransferPmFactory); nothing reads it yet. */
class StateMapperFactory(
    @JvmField val transferState: Any?,
    @JvmField val kind: Int,
)
