package tron.provider

import helpers.TronGatewayHelper
import dagger.internal.Factory
import javax.inject.Provider
import datastore.DataStoreGateway
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.mapping.OptionalModuleUtils
import app.proxy.api.TronProxyApi
import app.transaction.status.TransactionStatusMapper
import app.wallet7.WalletPairingHelper
import mapper.LedgerMapper
import mappers.TransactionListMapper
import mapper.TransactionMapper
import fiat.FiatCurrencyGateway
import storage.AppStorage
import tron.data.TronDataGateway
import tron.token.dao.TronTransactionDao
import tron.token.dao.TransactionRepository
import tron.token.dao.WalletDao
import tron.token.dao.WalletRepository
import tx.Pair

/**
 * Builds a TronDataGateway by resolving each Provider on every get() call, so each gateway gets
 * whatever instance the provider returns at that time.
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
    val transactionResponseMapper: Provider<TransactionStatusMapper>,
    val dataStoreGateway: Factory<DataStoreGateway>,
) : Factory<TronDataGateway> {

    /**
     * Mappers and helpers without dependencies are created fresh per gateway; only the injected
     * collaborators come from providers.
     */
    override fun get(): TronDataGateway = TronDataGateway(
        credentialDao = credentialDao.get(),
        walletDao = tronWalletDao.get(),
        ledgerMapper = LedgerMapper(),
        assetDao = assetDao.get(),
        tronApi = tronApi.get(),
        tronGatewayHelper = TronGatewayHelper(),
        transactionListMapper = TransactionListMapper(),
        tronTransactionDao = tronTransactionDao.get(),
        coinUsdRateDao = coinUsdRateDao.get(),
        optionalModuleUtils = OptionalModuleUtils(),
        walletPairingHelper = WalletPairingHelper(),
        trc20TokenDao = trc20TokenDao.get(),
        dbAssetMapper = dbAssetMapper.get(),
        transactionMapper = TransactionMapper(),
        trc20TokenTaskRepository = trc20TokenTransactionDao.get(),
        fiatCurrencyGateway = fiatCurrencyGateway.get(),
        transactionResponseMapper = transactionResponseMapper.get(),
        dataStoreGateway = dataStoreGateway.get(),
    )
}
