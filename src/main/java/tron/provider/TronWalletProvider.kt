/*
 * Builds a TronDataGateway on demand from eleven providers, so no collaborator is requested from
 * its provider until get() runs. Each call yields a new gateway; whether its collaborators are
 * shared depends on the providers.
 */
package tron.provider

import factory.Factory
import inject.Provider
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.proxy.api.TronProxyApi
import fiat.FiatCurrencyGateway
import app.gateway.DataStoreGateway
import storage.AppStorage
import tron.data.TronDataGateway
import tron.token.dao.TronTransactionDao
import tron.token.dao.TransactionRepository
import tron.token.dao.WalletDao
import tron.token.dao.WalletRepository
import tx.Pair

/**
 * Several properties go to parameters with other names: credentialDao supplies a
 * CoinUsdRateDaoContract, tronWalletDao goes to walletDao, tronApi to proxyApi and
 * trc20TokenTransactionDao to trc20TokenTaskRepository. Keep this mapping when adding or
 * reordering parameters, since the named arguments decide which slot each provider fills.
 */
class TronWalletProvider(
    pair: Pair,
    val credentialDao: Provider<CoinUsdRateDaoContract>,
    val tronWalletDao: Provider<WalletDao>,
    val assetDao: Provider<AssetDao>,
    val tronApi: Provider<TronProxyApi>,
    val tronTransactionDao: Provider<TronTransactionDao>,
    val coinUsdRateDao: Provider<CoinPriceDao>,
    val trc20TokenDao: Provider<WalletRepository>,
    val dbAssetMapper: Provider<AppStorage>,
    val trc20TokenTransactionDao: Provider<TransactionRepository>,
    val fiatCurrencyGateway: Provider<FiatCurrencyGateway>,
    val dataStoreGateway: Provider<DataStoreGateway>,
) : Factory<TronDataGateway> {

    /**
     * Every collaborator comes from its provider, resolved on each call.
     */
    override fun get(): TronDataGateway = TronDataGateway(
        credentialDao = credentialDao.get(),
        walletDao = tronWalletDao.get(),
        assetDao = assetDao.get(),
        proxyApi = tronApi.get(),
        tronTransactionDao = tronTransactionDao.get(),
        coinUsdRateDao = coinUsdRateDao.get(),
        trc20TokenDao = trc20TokenDao.get(),
        dbAssetMapper = dbAssetMapper.get(),
        trc20TokenTaskRepository = trc20TokenTransactionDao.get(),
        fiatCurrencyGateway = fiatCurrencyGateway.get(),
        dataStoreGateway = dataStoreGateway.get(),
    )
}
