/*
 * Builds a TonDataGateway from thirteen injected bindings. Each get() call asks every binding for
 * an instance and constructs a new gateway, so the lifetime of each dependency is decided by its
 * binding. The bindings are typed, so no casts are needed, and a wrongly typed binding is rejected
 * at compile time rather than at runtime.
 */
package app.ton

import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.model.ton.TonProxyApi
import app.model.ton.TonTxApi
import app.ton.data.TonDataGateway
import app.wallet.model4.BalanceMapper
import app.wallet.model4.WalletDao
import app.wallet.model4.WalletDaoBase
import app.wallet.model4.WalletTxStore
import app.di8.Factory
import fiat.FiatCurrencyGateway
import inject.Provider
import storage.AppStorage
import wallet.assets.TonTokenDao
import wallet.assets.WalletAssetMapper

/**
 * tonTokenDao is taken as a Factory while the others are Providers. get() treats them alike,
 * calling get() on each. Field names are passed through unchanged even where their types differ,
 * as with assetsMapper of type AppStorage.
 */
class TonWalletProvider(
    tonConfig: TonModule,
    private val credentialDao: Provider<CoinUsdRateDaoContract>,
    private val assetDao: Provider<AssetDao>,
    private val assetsMapper: Provider<AppStorage>,
    private val tonWalletDao: Provider<WalletDao>,
    private val dbTonWalletMapper: Provider<BalanceMapper>,
    private val transactionsResponseMapper: Provider<TonTxApi>,
    private val tonApi: Provider<TonProxyApi>,
    private val dbTonTransactionMapper: Provider<WalletTxStore>,
    private val tonTransactionDao: Provider<WalletDaoBase>,
    private val fiatCurrencyGateway: Provider<FiatCurrencyGateway>,
    private val coinUsdRateDao: Provider<CoinPriceDao>,
    private val dbTonTokenMapper: Provider<WalletAssetMapper>,
    private val tonTokenDao: Factory<TonTokenDao>,
) : Factory<TonDataGateway> {
    /**
     * Arguments are passed by name, so each binding reaches the gateway parameter with the same
     * name whatever its position in this list.
     */
    override fun get(): TonDataGateway = TonDataGateway(
        credentialDao = credentialDao.get(),
        assetDao = assetDao.get(),
        assetsMapper = assetsMapper.get(),
        tonWalletDao = tonWalletDao.get(),
        dbTonWalletMapper = dbTonWalletMapper.get(),
        transactionsResponseMapper = transactionsResponseMapper.get(),
        tonApi = tonApi.get(),
        dbTonTransactionMapper = dbTonTransactionMapper.get(),
        tonTransactionDao = tonTransactionDao.get(),
        fiatCurrencyGateway = fiatCurrencyGateway.get(),
        coinUsdRateDao = coinUsdRateDao.get(),
        dbTonTokenMapper = dbTonTokenMapper.get(),
        tonTokenDao = tonTokenDao.get()

    )
}
