/*
 * Builds one of two objects on each get() call, chosen by a kind that the constructor used fixes.
 * The five-provider constructor gives kind 0 and a GateLimitRepository, and the module constructor
 * gives kind 1 and a CreateBalanceAlertViewModel. Both constructors store their arguments in the
 * same fields, so a field's meaning depends on kind, and get() casts each provider's result to the
 * type its branch expects.
 */
package app.gateway

import app.alerts.CreateBalanceAlertViewModel
import app.wallet.api2.WalletApi
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.FiatCurrencyDao
import app.di.Factory
import app.inject.Provider
import app.interactors.CreateBalanceAlertInteractor
import app.mapper.CoinRateMapper
import app.module.PresentationModule
import resources.ResourcesRepository
import app.wallet.balance.GetAllWalletsUseCase
import app.usecase.GetBalanceUseCase

// Creates a GateLimitRepository (kind 0) or a CreateBalanceAlertViewModel (kind 1) from its providers
class ProviderFactory : Factory<Any> {
    @JvmField
    val kind: Int

    /**
     * Holds the FiatCurrencyDao factory for kind 0 and the CreateBalanceAlertInteractor factory
     * for kind 1.
     */
    @JvmField
    val source: Factory<*>

    /**
     * Typed Any because it holds a WalletApi provider for kind 0 and a PresentationModule for kind
     * 1. get() casts it back to Provider only in the kind 0 branch.
     */
    @JvmField
    val dependency: Any

    @JvmField
    val firstSource: Provider<*>

    @JvmField
    val secondSource: Provider<*>

    @JvmField
    val thirdSource: Provider<*>

    constructor(
        module: PresentationModule,
        createBalanceAlertInteractor: Factory<*>,
        getAllWalletsUseCase: Factory<*>,
        resourcesRepository: Provider<*>,
        getBalanceUseCase: Factory<*>
    ) {
        kind = 1
        dependency = module
        source = createBalanceAlertInteractor
        firstSource = getAllWalletsUseCase
        secondSource = resourcesRepository
        thirdSource = getBalanceUseCase
    }

    constructor(
        fiatCurrencyDao: Factory<*>,
        walletApi: Provider<*>,
        coinPriceDao: Provider<*>,
        coinUsdRateDao: Provider<*>,
        assetDao: Provider<*>
    ) {
        kind = 0
        source = fiatCurrencyDao
        dependency = walletApi
        firstSource = coinPriceDao
        secondSource = coinUsdRateDao
        thirdSource = assetDao
    }

    /**
     * Calls every stored provider's get() anew on each call, so each call builds a fresh object,
     * and for kind 0 also a fresh CoinRateMapper; whether the dependencies are shared is up to
     * those providers. Any kind other than 0 takes the view model branch.
     */
    override fun get(): Any {
        when (kind) {
            0 -> {
                val instance = source.get() as FiatCurrencyDao
                val rateMapper = CoinRateMapper()
                val walletApi = (dependency as Provider<*>).get() as WalletApi
                val coinPriceDao = firstSource.get() as CoinPriceDao
                val coinUsdRateDao = secondSource.get() as CoinUsdRateDaoContract
                val assetDao = thirdSource.get() as AssetDao
                return GateLimitRepository(
                    instance,
                    rateMapper,
                    walletApi,
                    coinPriceDao,
                    coinUsdRateDao,
                    assetDao
                )
            }
            else -> {
                val createBalanceAlertInteractor = source.get() as CreateBalanceAlertInteractor
                val getAllWalletsUseCase = firstSource.get() as GetAllWalletsUseCase
                val resourcesRepository = secondSource.get() as ResourcesRepository
                val getBalanceUseCase = thirdSource.get() as GetBalanceUseCase
                return CreateBalanceAlertViewModel(
                    createBalanceAlertInteractor,
                    getAllWalletsUseCase,
                    resourcesRepository,
                    getBalanceUseCase
                )
            }
        }
    }
}
