/*
 * Dagger module that takes dependencies already bound in the graph and wraps each one in a new
 * service, mapper or holder. The liquidity pool DAO is the exception: it is fetched from the app
 * database. Only the defi sync provider is scoped as a singleton, so every other binding gives a
 * fresh instance on each injection.
 */
package app.erc20.send

import app.cardano.CardanoGateway as ApiClient
import app.balance2.TransactionService
import app.exchange.status.StatusMessageSource
import app.presentation.ResourcesRepositoryHolder
import app.transaction3.WalletDao
import app.wallet.mapper.AddressHistoryMapper
import app.wallet.mapper.DogeOutputMapper
import app.wallet.resources.ResourcesRepository
import app.wallet.sync.WalletAssetsUseCase
import assetgateway.AssetGatewayHolder
import dagger.Module
import dagger.Provides
import io.noone.androidwallet.data.database.AppDatabase
import javax.inject.Singleton

@Module
internal class ServiceProviderFactory {

    @Provides
    @Singleton
    fun providesSyncEthereumDefiExchange(evmGateway: WalletDao) =
        SyncEthereumDefiExchange(evmGateway)

    @Provides
    fun provideRouteProvider(database: AppDatabase): LiquidityPoolDao {
        return database.liquidityPoolDao()
    }

    @Provides
    fun provideBalancer(database: ApiClient): BalancerService {
        // The parameter named database is the CardanoGateway imported as ApiClient, not the app
        // database.
        return TransactionService(database)
    }

    @Provides
    fun provideTokensRepositoryHolder(database: BalanceRepository): WalletAssetsUseCase {
        return WalletAssetsUseCase(database)
    }

    @Provides
    fun provideAssetGatewayHolder(database: BalanceRepository): AssetProvider {
        return AssetGatewayHolder(database)
    }

    @Provides
    fun provideTransactionStatusMessageSource(resourcesRepository: ResourcesRepository): StatusMessageSource {
        return StatusMessageSource(resourcesRepository)
    }

    @Provides
    internal fun provideResourcesRepositoryHolder(
        resourcesRepository: ResourcesRepository
    ) = ResourcesRepositoryHolder(resourcesRepository)

    @Provides
    internal fun provideAddressHistoryMapper(dogeTransactionOutputMapper: DogeOutputMapper) =
        AddressHistoryMapper()
}
