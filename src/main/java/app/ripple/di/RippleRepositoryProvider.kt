/*
 * Builds a new RippleDataGateway on each get() call. It pulls one instance from every injected
 * provider and passes them to the gateway by parameter name. Each call asks the providers again,
 * so whether instances are shared depends on the providers' own scoping.
 */
package app.ripple.di

import app.di.AppComponent
import app.ripple.BaseRippleWalletDao
import app.ripple.BaseTransactionDao
import app.ripple.data.RippleDataGateway
import app.ripple.data.ObserveTransactionsState as DbRippleTransactionMapper
import app.wallet6.WalletMapper
import app.storage.AppStorage
import app.fiat.FiatCurrencyGateway
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.CurrencyDaoBase
import dagger.internal.Factory
import javax.inject.Provider
import xrp.XrpProxyApi

/**
 * Implements Dagger's Factory by hand. The transaction DAO arrives as an untyped Factory<*> and is
 * cast in get().
 */
class RippleRepositoryProvider(
    component: AppComponent,
    private val credentialDaoProvider: Provider<CoinUsdRateDaoContract>,
    private val assetDaoProvider: Provider<AssetDao>,
    private val assetsMapperProvider: Provider<AppStorage>,
    private val dbRippleWalletMapperProvider: Provider<WalletMapper>,
    private val rippleWalletDaoProvider: Provider<BaseRippleWalletDao>,
    private val coinUsdRateDaoProvider: Provider<CoinPriceDao>,
    private val fiatCurrencyDaoProvider: Provider<CurrencyDaoBase>,
    private val rippleApiProvider: Provider<XrpProxyApi>,
    private val dbRippleTransactionMapperProvider: Provider<DbRippleTransactionMapper>,
    private val rippleTransactionDaoProvider: Factory<*>,
    private val fiatCurrencyGatewayProvider: Provider<FiatCurrencyGateway>
) : Factory<RippleDataGateway>
{
    override fun get(): RippleDataGateway
    {
        val credentialDao = credentialDaoProvider.get()
        val assetsDao = assetDaoProvider.get()
        val assetsMapper = assetsMapperProvider.get()
        val dbRippleWalletMapper = dbRippleWalletMapperProvider.get()
        val rippleWalletDao = rippleWalletDaoProvider.get()
        val coinUsdRateDao = coinUsdRateDaoProvider.get()
        // Resolved but not handed to the gateway.
        val fiatCurrencyDao = fiatCurrencyDaoProvider.get()
        val rippleApi = rippleApiProvider.get()
        val dbRippleTransactionMapper = dbRippleTransactionMapperProvider.get()
        // The cast is checked only at call time and throws ClassCastException if the factory
        // yields something other than a BaseTransactionDao.
        val rippleTransactionDao : BaseTransactionDao = rippleTransactionDaoProvider.get() as BaseTransactionDao
        val fiatCurrencyGateway = fiatCurrencyGatewayProvider.get()

        // Named arguments tie each value to its gateway parameter. For example, credentialDao
        // receives the CoinUsdRateDaoContract and assetsStorage receives the AppStorage instance.
        return RippleDataGateway(
            credentialDao = credentialDao,
            assetDao = assetsDao,
            assetsStorage = assetsMapper,
            dbRippleWalletMapper = dbRippleWalletMapper,
            rippleWalletDao = rippleWalletDao,
            coinUsdRateDao = coinUsdRateDao,
            rippleApi = rippleApi,
            dbRippleTransactionMapper = dbRippleTransactionMapper,
            rippleTransactionDao = rippleTransactionDao,
            fiatCurrencyGateway = fiatCurrencyGateway
        )
    }
}
