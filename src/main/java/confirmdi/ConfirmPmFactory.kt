package confirmdi

import confirm.ConfirmPm
import dagger.internal.Factory

/** Makes the confirm step's presentation model (app.di2.ConfirmComponentImpl scopes it); get() discards the graph's providers it holds (nothing reads the product's members). */
class ConfirmPmFactory(
    @JvmField val module: ConfirmModule,
    @JvmField val transferState: Any?,
    @JvmField val routerFactory: Any?,
    @JvmField val feeFormatterFactory: Any?,
    @JvmField val walletStore: Any?,
    @JvmField val transactionDraft: Any?,
    @JvmField val analyticsTracker: Any?,
    @JvmField val shareFactory: Any?,
    @JvmField val balanceFormatterFactory: Any?,
    @JvmField val analytics: Any?,
) : Factory<ConfirmPm> {
    override fun get(): ConfirmPm = ConfirmPm()
}
