package usecase

/** Makes the transfer's use cases over the backend client (held by transferdi.TransferPmFactory); nothing reads it yet. */
class UseCaseFactory(
    @JvmField val networkCache: Any?,
    @JvmField val kind: Int,
)
