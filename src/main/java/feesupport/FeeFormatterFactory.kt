package feesupport

/** Makes the fee formatter of the fee screen's and the transfer confirm step's graphs (held by app.di2.FeesMembersInjector and confirmdi.ConfirmPmFactory; nothing reads it). */
class FeeFormatterFactory(
    @JvmField val analytics: Any?,
    @JvmField val featureFlagsFactory: Any?,
    @JvmField val kind: Int,
)
