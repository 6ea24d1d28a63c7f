/*
 * Builds a DogeGateway from sixteen injected providers. Each get() call asks every provider once,
 * in the order they are declared, then passes the results by position to the DogeGateway
 * constructor, so each call returns a new gateway. Nothing is kept between calls except the
 * provider references themselves.
 */
package app.di3

import javax.inject.Provider as c_2
import javax.inject.Provider as a_2
import app.addressbalance.AddressBalanceMapper
import app.addressbalance.TransactionMapper as TransactionsMapper
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.wallet.mapper.AddressHistoryMapper
import app.wallet.mapper.DogeAddressTransactionMapper
import app.wallet.mapper.DogeFeeMapper
import app.wallet.mapper.DogeTransactionMapper
import app.wallet.mapper.TransactionMapper
import dao.DogeTransactionDao
import dao.DogeWalletDao
import dbmapper.DbDogeTransactionMapper
import dbmapper.DbDogeWalletMapper
import doge.gateway.DogeGateway
import brarenix.BrareNix
import fiat.FiatCurrencyGateway
import modules.DogeModule

/**
 * The providers are stored rather than their values, so resolution waits until get() runs and
 * follows whatever scoping each provider applies.
 */
class DogeWalletUseCaseProvider(
    module: DogeModule,
    private val brareNixProvider: a_2<BrareNix>,
    private val dogeWalletDaoProvider: a_2<DogeWalletDao>,
    private val dogeTransactionDaoProvider: a_2<DogeTransactionDao>,
    private val credentialDaoProvider: a_2<CoinUsdRateDaoContract>,
    private val coinUsdRateDaoProvider: a_2<CoinPriceDao>,
    private val dogeWalletMapperProvider: a_2<TransactionMapper>,
    private val dbDogeWalletMapperProvider: a_2<DbDogeWalletMapper>,
    private val dogeTransactionMapperProvider: a_2<DogeTransactionMapper>,
    private val dogeFeeMapperProvider: a_2<DogeFeeMapper>,
    private val dogeAddressMapperProvider: a_2<AddressHistoryMapper>,
    private val dbDogeTransactionMapperProvider: a_2<DbDogeTransactionMapper>,
    private val dogeAddressTransactionMapperProvider: c_2<DogeAddressTransactionMapper>,
    private val transactionsMapperProvider: a_2<TransactionsMapper>,
    private val assetDaoProvider: a_2<AssetDao>,
    private val exchangeRateRepositoryProvider: a_2<FiatCurrencyGateway>,
    private val uTXOMapperProvider: a_2<AddressBalanceMapper>
) : c_2<DogeGateway> {
    override fun get(): DogeGateway {
        val brareNix = brareNixProvider.get()
        val dogeWalletDao = dogeWalletDaoProvider.get()
        val dogeTransactionDao = dogeTransactionDaoProvider.get()
        // credentialDao holds a CoinUsdRateDaoContract and coinUsdRateDao a CoinPriceDao, so the
        // names do not follow the types; check the types when rewiring either one.
        val credentialDao = credentialDaoProvider.get()
        val coinUsdRateDao = coinUsdRateDaoProvider.get()
        val dogeWalletMapper = dogeWalletMapperProvider.get()
        val dbDogeWalletMapper = dbDogeWalletMapperProvider.get()
        val dogeTransactionMapper = dogeTransactionMapperProvider.get()
        val dogeFeeMapper = dogeFeeMapperProvider.get()
        val dogeAddressMapper = dogeAddressMapperProvider.get()
        val dbDogeTransactionMapper = dbDogeTransactionMapperProvider.get()
        val dogeAddressTransactionMapper = dogeAddressTransactionMapperProvider.get()
        // This comes from the TransactionsMapper alias, app.addressbalance.TransactionMapper,
        // which is a different type from the app.wallet.mapper.TransactionMapper behind
        // dogeWalletMapper.
        val transactionsMapper = transactionsMapperProvider.get()
        val assetDao = assetDaoProvider.get()
        val fiatCurrencyGateway = exchangeRateRepositoryProvider.get()
        val uTXOMapper = uTXOMapperProvider.get()
        // The argument order here is not the resolution order above: credentialDao goes second and
        // transactionsMapper follows dogeTransactionMapper. Any change must match the DogeGateway
        // constructor's parameter order.
        return DogeGateway(
            brareNix,
            credentialDao,
            dogeWalletDao,
            dogeTransactionDao,
            coinUsdRateDao,
            dogeWalletMapper,
            dbDogeWalletMapper,
            dogeTransactionMapper,
            transactionsMapper,
            dogeFeeMapper,
            dogeAddressMapper,
            dbDogeTransactionMapper,
            dogeAddressTransactionMapper,
            assetDao,
            fiatCurrencyGateway,
            uTXOMapper
        )
    }
}
