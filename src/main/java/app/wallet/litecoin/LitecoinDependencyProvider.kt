package app.wallet.litecoin

import app.exchange4.SendState
import app.ltc.LitecoinGateway
import app.elneren.confirm.ConfirmRepository
import exchange.api.ExchangeOrderService
import resources.ResourcesRepository
import retrofit2.Retrofit

class LitecoinDependencyProvider(
    private val secondSource: Any?,
    private val firstSource: Xn.a_2<*>,
    private val caseIndex: Int,
) : J8.c_2<Any?> {

    /**
     * Argument order is swapped on purpose: the gateway provider becomes firstSource and the send
     * repository provider becomes secondSource.
     */
    constructor(
        litecoinGatewayProvider: Xn.a_2<*>,
        sendRepositoryProvider: Xn.a_2<*>,
    ) : this(sendRepositoryProvider, litecoinGatewayProvider, 0)

    /**
     * Each get builds a new object from the providers; nothing is cached here.
     */
    override fun get(): Any? {
        when (caseIndex) {
            0 -> {
                // secondSource must itself be a provider in this case, or the cast fails.
                return LitecoinSendContext(
                    litecoinGateway = firstSource.get() as LitecoinGateway,
                    sendRepository = (secondSource as Xn.a_2<*>).get() as SendState
                )
            }
            1 -> {
                val retrofit = firstSource.get() as Retrofit
                return retrofit.create(ExchangeOrderService::class.java)
            }
            else -> {
                return ConfirmRepository(
                    resourcesRepository = firstSource.get() as ResourcesRepository
                )
            }
        }
    }
}
