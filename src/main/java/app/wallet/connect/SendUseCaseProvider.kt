/*
 * Builds a new SendInteractor on each get() call: it first asks every injected factory or provider
 * for its dependency, then passes the seven results in constructor order. The object from
 * ChainServicesFactory is cast to WalletService, so get() throws ClassCastException when that
 * factory returns another type.
 */
package app.wallet.connect

import app.api3.LocalStore
import app.di4.ChainServicesFactory
import app.exchange4.SendState
import app.gateway.AssetsGateway
import app.inject.Factory
import app.inject.Provider
import app.receive.LoadReceiverAddressUseCase
import app.resources.ResourcesRepository
import app.wallet.balance.FeeEstimator
import app.wallet.sync.WalletService
import send.flow.SendInteractor
import tx.Closeables

class SendUseCaseProvider(
    private val scope: Closeables,
    private val provider: ChainServicesFactory,
    private val sdLazy: Provider<LocalStore>,
    private val assetsGatewayFactory: Factory<AssetsGateway>,
    private val feeUseCaseFactory: Factory<FeeEstimator>,
    private val sendRepositoryFactory: Factory<SendState>,
    private val currencyRepositoryLazy: Provider<ResourcesRepository>,
    private val loadReceiverAddressUseCaseProvider: Factory<LoadReceiverAddressUseCase>
) : Factory<SendInteractor> {
    /**
     * Every call resolves each dependency again. Whether two interactors share instances therefore
     * depends on the factories and providers.
     */
    override fun get(): SendInteractor {
        val gatewayV1 = provider.get() as WalletService
        val sequenceDetails = sdLazy.get()
        val assetsGateway = assetsGatewayFactory.get()
        val feeUseCase = feeUseCaseFactory.get()
        val sendRepository = sendRepositoryFactory.get()
        val currencyRepository = currencyRepositoryLazy.get()
        val loadReceiverAddressUseCase = loadReceiverAddressUseCaseProvider.get()
        return SendInteractor(
            gatewayV1,
            sequenceDetails,
            assetsGateway,
            feeUseCase,
            sendRepository,
            currencyRepository,
            loadReceiverAddressUseCase
        )
    }
}
