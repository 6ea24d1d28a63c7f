/*
 * Dagger factory that assembles an EvmDataGateway. get() pulls each DAO, API and mapper from its
 * injected provider and constructs the remaining helpers itself. It then passes all 24 values to
 * the gateway constructor in the order that constructor declares. Nothing is cached, so each get()
 * call invokes every provider again and returns a new gateway. The last dependency comes from a
 * raw Factory and is cast to EvmTokenApi only when get() runs.
 */
package providers

import dagger.internal.Factory
import cardano.CardanoWallet
import javax.inject.Provider
import app.encoding.RlpUtil
import app.database.dao.TokenTransactionDao
import app.database.dao.TransactionTypeDao
import app.database.dao.EvmWalletDao
import app.database.dao.EvmERC20TokenDao
import app.database.dao.EvmInternalTransactionDao
import app.database.dao.DefiExchangeDao
import app.coinrate.AssetDao
import app.mapping.ModelFactory
import app.mapping.AssetMapper2
import app.mapping.AssetMapper
import evmmapper.DbEvmTransactionMapper
import app.mapping.OptionalModuleUtils
import evmmapper.TokenHelper
import app.mapping.TokenTransactionMapper
import app.api.evm.EvmProxyApi
import app.api.evm.EvmTokenApi
import evmresponse.TokenTransactionResponseMapper
import app.transaction2.TransactionMapper
import storage.AppStorage
import fiat.FiatCurrencyGateway
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import evmgateway.EvmDataGateway

/**
 * Each dependency arrives as a Provider, so nothing is resolved until get() runs. evmApiV2Factory
 * is a raw Factory, and its result type is fixed only by the cast inside get().
 */
class EvmWalletRepositoryProvider(moduleInstance: CardanoWallet,
                                  private val credentialDaoProvider: Provider<CoinUsdRateDaoContract>,
                                  private val evmWalletDaoProvider: Provider<EvmWalletDao>,
                                  private val evmERC20TokenDaoProvider: Provider<EvmERC20TokenDao>,
                                  private val evmApiProvider: Provider<EvmProxyApi>,
                                  private val dbEvmWalletMapperProvider: Provider<ModelFactory>,
                                  private val coinUsdRateDaoProvider: Provider<CoinPriceDao>,
                                  private val evmTransactionsResponseMapperProvider: Provider<TransactionMapper>,
                                  private val evmTransactionDaoProvider: Provider<TransactionTypeDao>,
                                  private val dbEvmTransactionMapperProvider: Provider<DbEvmTransactionMapper>,
                                  private val evmInternalTxsDaoProvider: Provider<EvmInternalTransactionDao>,
                                  private val evmTokenTransactionDaoProvider: Provider<TokenTransactionDao>,
                                  private val evmTokenTransactionResponseMapperProvider: Provider<TokenTransactionResponseMapper>,
                                  private val dbTokenMapperProvider: Provider<AssetMapper2>,
                                  private val dbTokenTransactionMapperProvider: Provider<TokenTransactionMapper>,
                                  private val ethExchangeTransactionDaoProvider: Provider<DefiExchangeDao>,
                                  private val braviVikMapperProvider: Provider<AppStorage>,
                                  private val fiatCurrencyGatewayProvider: Provider<FiatCurrencyGateway>,
                                  private val evmAssetDaoProvider: Provider<AssetDao>,
                                  private val evmApiV2Factory: Factory<*>
 ) : Factory<Any> {


    // Dependencies are fetched in declaration order, which differs from the gateway's parameter
    // order. When adding one, place it in the return call by the constructor signature, not by
    // where it is fetched here.
    override fun get(): Any {

     val credentialDao = credentialDaoProvider.get()

     val evmWalletDao = evmWalletDaoProvider.get()

     val evmERC20TokenDao = evmERC20TokenDaoProvider.get()

     val evmApi = evmApiProvider.get()

     val dbEvmWalletMapper = dbEvmWalletMapperProvider.get()

     val coinUsdRateDao = coinUsdRateDaoProvider.get()

     val evmTransactionsResponseMapper = evmTransactionsResponseMapperProvider.get()

     val evmTransactionDao = evmTransactionDaoProvider.get()

     val dbEvmTransactionMapper = dbEvmTransactionMapperProvider.get()

     // This is built directly rather than injected, so a fresh RlpUtil exists per get(). A second,
     // separate RlpUtil (rlpUtil1) fills a later gateway slot, and the two are not shared.
     val rlpUtil = RlpUtil()

     val evmInternalTxsDao = evmInternalTxsDaoProvider.get()

     // AssetMapper is constructed here, unlike dbTokenMapper (an AssetMapper2), which comes from
     // its provider.
     val assetMapper = AssetMapper()

     val moduleUtils = OptionalModuleUtils()

     val evmTokenTransactionDao = evmTokenTransactionDaoProvider.get()

     val evmTokenTransactionResponseMapper = evmTokenTransactionResponseMapperProvider.get()

     val dbTokenMapper = dbTokenMapperProvider.get()

     val dbTokenTransactionMapper = dbTokenTransactionMapperProvider.get()

     val rlpUtil1 = RlpUtil()

     val tokensHelper = TokenHelper()

     val ethExchangeTransactionDao = ethExchangeTransactionDaoProvider.get()

     // Despite its name, this value is the AppStorage instance and fills the gateway's
     // braviVikMapper slot.
     val braviVikMapper = braviVikMapperProvider.get()

     val fiatCurrencyGateway = fiatCurrencyGatewayProvider.get()

     val evmAssetDao = evmAssetDaoProvider.get()

     // The raw Factory is unchecked. A binding that yields anything other than EvmTokenApi fails
     // here with a ClassCastException when the gateway is requested, not when the graph is built.
     val evmApiV2 = evmApiV2Factory.get() as EvmTokenApi

        // Arguments are positional. For example, fiatCurrencyGateway goes fifth although it is
        // fetched late, and dbTokenMapper comes before evmTokenTransactionResponseMapper. The two
        // RlpUtil values share a type, so swapping them would still compile.
        return EvmDataGateway(evmApi,
                evmWalletDao,
                evmERC20TokenDao,
                credentialDao,
                fiatCurrencyGateway,
                coinUsdRateDao,
                dbEvmWalletMapper,
                evmTransactionsResponseMapper,
                evmTransactionDao,
                dbEvmTransactionMapper,
                rlpUtil,
                evmInternalTxsDao,
                assetMapper,
                moduleUtils,
                dbTokenMapper,
                evmTokenTransactionResponseMapper,
                evmTokenTransactionDao,
                dbTokenTransactionMapper,
                rlpUtil1,
                tokensHelper,
                ethExchangeTransactionDao,
                braviVikMapper,
                evmAssetDao,
                evmApiV2
        )

    }
}
