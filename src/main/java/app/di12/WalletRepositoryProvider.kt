/*
 * Assembles an LtcDataGateway from thirteen injected providers plus three mappers it constructs
 * itself. Each get() call draws a value from every provider in turn and casts the untyped ones to
 * the types the gateway needs. It then passes all sixteen values positionally to the
 * LtcDataGateway constructor. The providers are fixed at construction, and the module argument is
 * accepted but not kept.
 */
package app.di12

import javax.inject.Provider as c_2
import javax.inject.Provider as a_2
import app.addressbalance.AddressBalanceMapper
import app.addressbalance.TransactionMapper
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.di.FeeMapper
import app.di.LtcAddressTransactionMapper
import app.di.LtcTransactionMapper
import app.di.SwitchingProvider
import app.di.WrappingProviderFactory
import app.allowance.AllowanceResponseMapper
import app.ltc.api.LtcApi
import app.litecoin.data.LtcDataGateway
import currency.FiatCurrencyGateway
import data.dao.LtcTransactionDao
import data.dao.LtcWalletDao
import app.ltc.api.LtcApi as ApiClient
import mapping.AssetMapper
import mapping.TransactionEntityMapper

class WalletRepositoryProvider : c_2<LtcDataGateway> {
    @JvmField val apiProvider: a_2<ApiClient>
    /**
     * Despite its name, this supplies the CoinUsdRateDaoContract, while coinUsdRateDaoProvider
     * supplies the CoinPriceDao.
     */
    @JvmField val credentialDaoProvider: a_2<CoinUsdRateDaoContract>
    @JvmField val ltcWalletDaoProvider: a_2<LtcWalletDao>
    @JvmField val ltcTransactionDaoProvider: a_2<LtcTransactionDao>
    @JvmField val coinUsdRateDaoProvider: a_2<CoinPriceDao>
    /**
     * get() casts its value to LtcTransactionMapper, so it must produce one whatever the name
     * suggests.
     */
    @JvmField val dataSourceProvider: WrappingProviderFactory
    /**
     * get() casts its value to LtcAddressTransactionMapper, so it must produce one whatever the
     * name suggests.
     */
    @JvmField val feeProvider: app.di.SwitchingProvider
    @JvmField val feeMapperProvider: a_2<FeeMapper>
    @JvmField val assetDaoProvider: a_2<AssetDao>
    @JvmField val fiatCurrencyProvider: a_2<FiatCurrencyGateway>
    @JvmField val transactionsMapperProvider: a_2<TransactionMapper>
    @JvmField val utxoMapperProvider: a_2<AddressBalanceMapper>
    /**
     * Star-typed, and like apiProvider it must yield an LtcApi, since get() casts its value to
     * one.
     */
    @JvmField val blockBookApiProvider: c_2<*>

    /**
     * The module parameter is app.allowance's AllowanceResponseMapper, per the import, not the
     * class in this package, and it is discarded.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") module: AllowanceResponseMapper,
        apiProvider: a_2<ApiClient>,
        credentialDaoProvider: a_2<CoinUsdRateDaoContract>,
        ltcWalletDaoProvider: a_2<LtcWalletDao>,
        ltcTransactionDaoProvider: a_2<LtcTransactionDao>,
        coinUsdRateDaoProvider: a_2<CoinPriceDao>,
        dataSourceProvider: WrappingProviderFactory,
        feeProvider: app.di.SwitchingProvider,
        feeMapperProvider: a_2<FeeMapper>,
        assetDaoProvider: a_2<AssetDao>,
        fiatCurrencyProvider: a_2<FiatCurrencyGateway>,
        transactionsMapperProvider: a_2<TransactionMapper>,
        utxoMapperProvider: a_2<AddressBalanceMapper>,
        blockBookApiProvider: c_2<*>,
    ) {
        this.apiProvider = apiProvider
        this.credentialDaoProvider = credentialDaoProvider
        this.ltcWalletDaoProvider = ltcWalletDaoProvider
        this.ltcTransactionDaoProvider = ltcTransactionDaoProvider
        this.coinUsdRateDaoProvider = coinUsdRateDaoProvider
        this.dataSourceProvider = dataSourceProvider
        this.feeProvider = feeProvider
        this.feeMapperProvider = feeMapperProvider
        this.assetDaoProvider = assetDaoProvider
        this.fiatCurrencyProvider = fiatCurrencyProvider
        this.transactionsMapperProvider = transactionsMapperProvider
        this.utxoMapperProvider = utxoMapperProvider
        this.blockBookApiProvider = blockBookApiProvider
    }

    /**
     * Nothing is cached. Every call builds new AssetMapper, TransactionEntityMapper and
     * conversion.LtcTransactionMapper instances and takes fresh values from the providers, so the
     * providers' own scoping decides what is shared.
     */
    override fun get(): LtcDataGateway {
        val apiClient = apiProvider.get()
        val coinUsdRateDaoContract = credentialDaoProvider.get()
        val ltcWalletDao = ltcWalletDaoProvider.get()
        val ltcTransactionDao = ltcTransactionDaoProvider.get()
        val coinPriceDao = coinUsdRateDaoProvider.get()
        val assetMapper = AssetMapper()
        val ltcTransactionMapper = dataSourceProvider.get() as LtcTransactionMapper
        val transactionMapper = TransactionEntityMapper()
        val ltcAddressTransactionMapper =
            feeProvider.get() as LtcAddressTransactionMapper
        val mapper = feeMapperProvider.get()
        val assetDao = assetDaoProvider.get()
        val fiatCurrencyGateway = fiatCurrencyProvider.get()
        val transactionMapper2 = transactionsMapperProvider.get()
        val addressBalanceMapper = utxoMapperProvider.get()
        val ltcApi = blockBookApiProvider.get() as LtcApi
        // This fully qualified class is different from the app.di LtcTransactionMapper used above
        // for ltcTransactionMapper.
        val transactionMapperGa = conversion.LtcTransactionMapper()
        // The arguments are positional and do not follow the fetch order above; for example,
        // fiatCurrencyGateway goes sixth. Any change must match the LtcDataGateway constructor.
        return LtcDataGateway(
            apiClient,
            coinUsdRateDaoContract,
            ltcWalletDao,
            ltcTransactionDao,
            coinPriceDao,
            fiatCurrencyGateway,
            assetMapper,
            ltcTransactionMapper,
            transactionMapper,
            ltcAddressTransactionMapper,
            mapper,
            assetDao,
            transactionMapper2,
            addressBalanceMapper,
            ltcApi,
            transactionMapperGa,
        )
    }
}
