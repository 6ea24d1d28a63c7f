/*
 * Factory that assembles a BitcoinCashDataGateway from fifteen injected providers plus one
 * preferences object it builds itself. Each get() asks every provider once, in constructor order,
 * and passes the results to the gateway positionally. Whether the gateway's collaborators are
 * shared or fresh depends on what each provider returns. Property names do not always match the
 * types they supply; credentialDaoProvider, for one, yields a CoinUsdRateDaoContract. Go by the
 * generic types when wiring.
 */
package app.wiring

import app.addressbalance.AddressBalanceMapper
import app.addressbalance.TransactionMapper
import app.bitcoincash.api.BitcoinCashApi
import app.bitcoincash.gateway.BitcoinCashDataGateway
import app.bitcoincash.mapper.BchTransactionMapper
import app.bitcoincash.mapper.BchWalletMapper
import app.bitcoincash.mapper.FeeMapper
import app.bitcoincash.preferences.BitcoinCashPreferences
import app.buy.AddressTransactionMapper
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.di.DependencyModule
import app.fiat.FiatCurrencyGateway
import app.inject.Factory
import app.provider.Provider
import bitcoincash.dao.TransactionDao
import bitcoincash.dao.WalletDao
import doge.transactions.DbBchTransactionModelMapper
import doge.transactions.TxInfoMapper

// Provides the Bitcoin Cash data gateway.
class BitcoinCashWalletProvider(
    module: DependencyModule?,
    @JvmField val bitcoinCashApiProvider: Provider<BitcoinCashApi>,
    @JvmField val credentialDaoProvider: Provider<CoinUsdRateDaoContract>,
    @JvmField val bchWalletDaoProvider: Provider<WalletDao>,
    @JvmField val bitcoinCashTransactionDaoProvider: Provider<TransactionDao>,
    @JvmField val coinUsdRateDaoProvider: Provider<CoinPriceDao>,
    @JvmField val bchWalletMapperProvider: Provider<BchWalletMapper>,
    @JvmField val dbBchWalletModelMapperProvider: Provider<TxInfoMapper>,
    @JvmField val bchTransactionMapperProvider: Provider<BchTransactionMapper>,
    @JvmField val dbBchTransactionModelMapperProvider: Provider<DbBchTransactionModelMapper>,
    @JvmField val addressTransactionMapperProvider: Provider<AddressTransactionMapper>,
    @JvmField val feeMapperProvider: Factory<*>,
    @JvmField val assetDaoProvider: Provider<AssetDao>,
    @JvmField val fiatCurrencyGatewayProvider: Provider<FiatCurrencyGateway>,
    @JvmField val uTXOMapperProvider: Provider<AddressBalanceMapper>,
    @JvmField val transactionsResponseMapperProvider: Provider<TransactionMapper>
) : Factory<BitcoinCashDataGateway> {
    /**
     * Builds a new gateway on every call; nothing is cached here.
     */
    override fun get(): BitcoinCashDataGateway {
        val api = this.bitcoinCashApiProvider.get()
        val credentialDao = this.credentialDaoProvider.get()
        val bchWalletDao = this.bchWalletDaoProvider.get()
        val bitcoinCashTransactionDao = this.bitcoinCashTransactionDaoProvider.get()
        val coinPriceDao = this.coinUsdRateDaoProvider.get()
        val bchWalletMapper = this.bchWalletMapperProvider.get()
        val dbBchWalletModelMapper = this.dbBchWalletModelMapperProvider.get()
        val bchTransactionMapper = this.bchTransactionMapperProvider.get()
        val dbBchTransactionModelMapper = this.dbBchTransactionModelMapperProvider.get()
        val addressTransactionMapper = this.addressTransactionMapperProvider.get()
        // feeMapperProvider is untyped, so its result is cast; a factory yielding anything other
        // than a FeeMapper throws ClassCastException here.
        val feeMapper = this.feeMapperProvider.get() as FeeMapper
        val assetDao = this.assetDaoProvider.get()
        // Preferences are created directly, so each gateway gets its own BitcoinCashPreferences
        // instance rather than an injected one.
        val preferences = BitcoinCashPreferences()
        val fiatCurrencyGateway = this.fiatCurrencyGatewayProvider.get()
        val uTXOMapper = this.uTXOMapperProvider.get()
        val transactionMapper = this.transactionsResponseMapperProvider.get()
        // Arguments are positional, so adding or reordering a dependency means changing this list
        // to match the gateway constructor.
        return BitcoinCashDataGateway(
            api,
            credentialDao,
            bchWalletDao,
            bitcoinCashTransactionDao,
            coinPriceDao,
            bchWalletMapper,
            dbBchWalletModelMapper,
            bchTransactionMapper,
            dbBchTransactionModelMapper,
            addressTransactionMapper,
            feeMapper,
            assetDao,
            preferences,
            fiatCurrencyGateway,
            uTXOMapper,
            transactionMapper
        )
    }
}
