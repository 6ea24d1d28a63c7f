/*
 * Supplies objects for dependency injection, with the case index choosing which one get builds. It
 * can make a Litecoin send context from two providers, an exchange order service from Retrofit, or
 * a confirmation repository from a resources provider. Each call to get builds a new object.
 */
package app.wallet.litecoin

import app.exchange4.SendState
import app.wallet2.WalletRepository as LitecoinGateway
import app.elneren.confirm.ConfirmRepository
import exchange.api.ExchangeOrderService
import resources.ResourcesRepository
import retrofit2.Retrofit
import dagger.internal.Factory
import javax.inject.Provider

class LitecoinDependencyProvider(
    private val secondSource: Any?,
    private val firstSource: Provider<*>,
    private val caseIndex: Int,
) : Factory<Any?> {

    /**
     * The gateway provider becomes the first source and the send repository provider the second,
     * and the index is fixed at 0.
     */
    constructor(
        litecoinGatewayProvider: Provider<*>,
        sendRepositoryProvider: Provider<*>,
    ) : this(sendRepositoryProvider, litecoinGatewayProvider, 0)

    override fun get(): Any? {
        when (caseIndex) {
            0 -> {
                return LitecoinSendContext(
                    litecoinGateway = firstSource.get() as LitecoinGateway,
                    sendRepository = (secondSource as Provider<*>).get() as SendState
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
