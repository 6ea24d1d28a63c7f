/*
 * Dependency provider that assembles ExchangeDetailsDependencies for the exchange details flow.
 * Each get call asks every injected factory or provider for its value and reads the caller
 * holder's current instance. It then passes the nine values positionally, so their order must
 * match the ExchangeDetailsDependencies constructor.
 */
package app.events3

import assetsdi.AssetsRepositoryFactory
import datadi.AccountRepositoryFactory
import datadi.AssetInfoRepositoryFactory
import datadi.GetExchangeRateUseCaseFactory
import app.user.GetUserIdUseCase
import exchange.ExchangeDetailsDependencies
import exchange.ExchangeFlow
import inject.DependencyProvider
import inject.InstanceHolder
import providers.TypedProvider
import resources.ResourcesRepository
import walletdi.CreateExchangeUseCaseFactory
import walletdi.WalletRepositoryFactory

class ExchangeDetailsPmProvider(
    module: ExchangeDetailsModule,
    val resourceProvider: AssetsRepositoryFactory,
    val userProvider: WalletRepositoryFactory,
    val feeProvider: GetExchangeRateUseCaseFactory,
    val callerHolder: InstanceHolder<ExchangeFlow.Caller>,
    val quoteProvider: CreateExchangeUseCaseFactory,
    val detailsProvider: AssetInfoRepositoryFactory,
    val resourcesRepository: TypedProvider<ResourcesRepository>,
    val addressProvider: AccountRepositoryFactory,
    val getUserIdUseCase: DependencyProvider<GetUserIdUseCase>,
) : DependencyProvider<ExchangeDetailsDependencies> {

    override fun get(): ExchangeDetailsDependencies {
        val assetsRepository = resourceProvider.get()
        val walletRepository = userProvider.get()
        val getExchangeRateUseCase = feeProvider.get()
        // The caller is read on each get call, so the dependencies capture whichever
        // ExchangeFlow.Caller the holder has at that moment.
        val caller = callerHolder.instance
        val createExchangeUseCase = quoteProvider.get()
        val assetInfoRepository = detailsProvider.get()
        val resources = resourcesRepository.get()
        val accountRepository = addressProvider.get()
        val userIdUseCase = getUserIdUseCase.get()
        // Arguments are positional, so swapping two values of compatible types would compile but
        // wire the wrong dependency.
        return ExchangeDetailsDependencies(
            assetsRepository,
            walletRepository,
            getExchangeRateUseCase,
            caller,
            createExchangeUseCase,
            assetInfoRepository,
            resources,
            accountRepository,
            userIdUseCase
        )
    }
}
