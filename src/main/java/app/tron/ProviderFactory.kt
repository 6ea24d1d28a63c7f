/*
 * Builds one of three objects from two injected providers, chosen by an integer type. Each get()
 * asks the providers again and returns a new instance. The casts throw ClassCastException if the
 * providers supply other types.
 */
package app.tron

import app.buy.BuyCurrencyUseCase
import app.buydi.BuyComponent.RequestFactoryProvider
import app.buypreview.GetBuyPreviewUseCase
import app.wallet.request.RequestFactory
import app.data.DataSource
import app.di.Factory
import app.domain.DomainUseCase
import app.encoding2.Payload
import app.gateway.PriceGateway
import javax.inject.Provider
import app.gateway.SessionProvider
import app.service.ServiceGateway
import app.transactions2.TronGateway

class ProviderFactory(
    private val firstProvider: Provider<*>,
    private val secondProvider: Provider<*>,
    private val type: Int,
) : Factory<Any> {

    /**
     * Type 0 gives TronWalletDeps and 1 gives BuyCurrencyUseCase. Any other value, negatives
     * included, gives DomainUseCase.
     */
    override fun get(): Any = when (type) {
        0 -> {
            TronWalletDeps(
                firstProvider.get() as TronGateway,
                (secondProvider as SessionProvider).get() as PriceGateway
            )
        }

        1 -> {
            BuyCurrencyUseCase(
                (firstProvider as RequestFactoryProvider).get() as RequestFactory,
                (secondProvider as Factory<*>).get() as GetBuyPreviewUseCase
            )
        }

        else -> {
            DomainUseCase(
                firstProvider.get() as DataSource,
                secondProvider.get() as ServiceGateway
            )
        }
    }

    /**
     * The payload is ignored, and this constructor always selects type 1.
     */
    constructor(payload: Payload, requestFactoryProvider: RequestFactoryProvider, buyPreviewFactory: Factory<*>) :
        this(requestFactoryProvider, buyPreviewFactory, 1)
}
