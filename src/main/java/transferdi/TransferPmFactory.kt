/*
 * A Dagger factory for the transfer screen's presentation model: the component builds it with the
 * screen's arguments module and the other graph values as public fields, and the graph asks it for
 * a TransferPm through get().
 */
package transferdi

import arguments.TransferArgumentsModule
import dagger.internal.Factory
import transfer.TransferPm

/** Makes the transfer screen's presentation model (app.di2.TransferComponentImpl scopes it); get() discards the graph's providers it holds (nothing reads the product's members). */
class TransferPmFactory(
    @JvmField val argumentsModule: TransferArgumentsModule,
    @JvmField val transferModule: Any?,
    @JvmField val useCaseFactory: Any?,
    @JvmField val transactionSenderFactory: Any?,
    @JvmField val transferState: Any?,
    @JvmField val recipientResolverFactory: Any?,
    @JvmField val balanceFormatterFactory: Any?,
    @JvmField val routerFactory: Any?,
    @JvmField val analytics: Any?,
    @JvmField val stateMapperFactory: Any?,
    @JvmField val walletStore: Any?,
    @JvmField val keyValueStorage: Any?,
    @JvmField val eventLoggerFactory: Any?,
    @JvmField val formatterFactory: Any?,
    @JvmField val trackerFactory: Any?,
    @JvmField val transferValidator: Any?,
    @JvmField val analyticsTracker: Any?,
    @JvmField val amountFormatter: Any?,
) : Factory<TransferPm> {
    /**
     * There is no caching here: each call builds a new TransferPm, so two direct calls return two
     * different objects.
     */
    override fun get(): TransferPm = TransferPm()
}
