/*
 * Supplies, through one dependency-injection factory, either a Solana data gateway or a
 * multi-chain fee estimator, depending on which constructor built it. Both constructors fill the
 * same seventeen untyped binding fields. The fee-estimator constructor stores its arguments under
 * field names that describe the gateway's dependencies, so a field's name tells what it holds only
 * on the gateway path. Nothing is resolved at construction: get() asks each binding for an
 * instance and casts it to the type the chosen product needs, so a binding of the wrong type fails
 * with a ClassCastException only when get() runs.
 */
package app.solana

import app.api2.ApiClient
import app.bitcoincash.fee.BchCalculateFee
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.core.FeeViewModel
import app.di4.DaoMFactory
import app.di4.GsonDaoProvider
import app.errors.LtcFeeCalculator as FeeCalculator
import app.erc20.send.EvmDependencyProvider
import app.solana.api.SolanaApi
import app.text.ServiceFactory
import app.ton2.EstimateJettonFeeUseCase
import app.ton2.JettonFeeEstimator
import app.transaction.mapping.SolanaAccountInfoMapper
import app.transaction.mapping.SolanaTokensResponseMapper
import app.transaction.mapping.TransactionMapper
import app.transaction3.WalletDao
import app.transaction4.SessionRepository
import app.transactions2.TronGateway
import app.wallet.balance.FeeEstimator
import app.wallet.mapper2.DbSolanaTokenMapper
import app.wallet.mapper2.DbSolanaTokenTransactionMapper
import app.wallet.mapper2.DbSolanaTransactionMapper
import app.wallet.mapper2.DbSolanaWalletMapper
import app.wallet2.WalletRepository
import app.wallet.sync.BtcFeeCalculator
import app.wallet.sync.FeeEstimatorFactory
import app.wallet.sync.FeeEstimator as SyncFeeEstimator
import app.bitcoin.BitcoinGateway2 as BitcoinGateway
import bitcoincash.BitcoinCashGateway
import dagger.internal.Factory
import doge.DogeGateway
import doge.fee.DogeFeeCalculator
import fiat.FiatCurrencyGateway
import javax.inject.Provider
import ripple.RippleGateway
import send.SendDependencyProvider
import solana.SolanaTokenDao
import solana.TransactionDao as SolanaTokenTransactionDao
import solana.SolanaTransactionDao
import solana.SolanaWalletDao
import solana.data.SolanaDataGateway
import storage.AppStorage
import renlelix.RenleLixGateway
import app.cardano.CardanoGateway
import app.evm.data.EvmDataGateway
import app.litecoin.data.LtcDataGateway
import solana.BaseTransactionDao
import tron.data.TronDataGateway

/**
 * Implements Factory<Any> so both products can come from one class; the caller must cast the
 * result of get() to the type it expects.
 */
internal class SolanaProvider : Factory<Any> {
    // 0 builds the Solana data gateway; any other value builds the fee estimator from the same provider slots
    private val kind: Int
    /**
     * On the gateway path this holds the credential DAO binding; when the first constructor is
     * used it holds the Bitcoin gateway binding instead. The fields below likewise carry different
     * bindings per kind.
     */
    private val credentialDao: Provider<*>
    private val solanaWalletDao: Provider<*>
    private val dbSolanaWalletMapper: Provider<*>
    private val assetDao: Provider<*>
    private val dbAssetMapper: Provider<*>
    private val solanaTransactionDao: Provider<*>
    private val dbSolanaTransactionMapper: Provider<*>
    private val coinUsdRateDao: Provider<*>
    private val solanaApi: Provider<*>
    private val solanaAccountInfoMapper: Provider<*>
    private val solanaTransactionsMapper: Provider<*>
    private val dbSolanaTokenMapper: Provider<*>
    private val solanaTokenDao: Provider<*>
    private val solanaTokensResponseMapper: Provider<*>
    private val solanaTokenTransactionDao: Provider<*>
    /**
     * Typed as Factory rather than Provider. The first constructor assigns its FeeEstimatorFactory
     * argument here, so that type must be a Factory for the assignment to compile.
     */
    private val dbSolanaTokenTransactionMapper: Factory<*>
    private val fiatCurrencyGateway: Provider<*>

    /**
     * Builds the fee-estimator variant. The pairing of arguments to fields below must agree with
     * the casts in the else branch of get(); reordering one side without the other puts a binding
     * in the wrong slot.
     */
    constructor(
        bitcoinGateway: Provider<*>,
        jettonFeeEstimator: DaoMFactory,
        estimateJettonFeeUseCase: GsonDaoProvider,
        feeCalculator: ServiceFactory,
        bchCalculateFee: EvmDependencyProvider,
        dogeFeeCalculator: EvmDependencyProvider,
        apiClient: Provider<*>,
        dogeGateway: Provider<*>,
        bitcoinCashGateway: Provider<*>,
        walletRepository: Provider<*>,
        renleLixGateway: Provider<*>,
        walletDao: Provider<*>,
        tronGateway: Provider<*>,
        sessionRepository: Provider<*>,
        rippleGateway: Provider<*>,
        btcFeeCalculator: SendDependencyProvider,
        syncFeeEstimator: FeeEstimatorFactory,
    ) {
        // Ties this instance to the else branch of get(). Example: tronGateway is stored in
        // coinUsdRateDao and read back from there as TronDataGateway.
        kind = 1
        credentialDao = bitcoinGateway
        // This argument and the next four are read back as estimateTonFeeUseCase,
        // estimateJettonFeeUseCase, ltcFeeCalculator, bchCalculateFee and dogeCalculateFee, in
        // that order.
        solanaTransactionsMapper = jettonFeeEstimator
        dbSolanaTokenMapper = estimateJettonFeeUseCase
        solanaTokenDao = feeCalculator
        solanaTokensResponseMapper = bchCalculateFee
        solanaTokenTransactionDao = dogeFeeCalculator
        // get() reads apiClient back as the CardanoGateway, and walletRepository (stored in
        // dbAssetMapper) as the LtcDataGateway, so the bindings passed here must yield those
        // types.
        solanaWalletDao = apiClient
        dbSolanaWalletMapper = dogeGateway
        assetDao = bitcoinCashGateway
        dbAssetMapper = walletRepository
        // renleLixGateway feeds xdcGateway, walletDao feeds evmGateway as an EvmDataGateway, and
        // sessionRepository feeds solanaGateway as a SessionRepository.
        solanaTransactionDao = renleLixGateway
        dbSolanaTransactionMapper = walletDao
        coinUsdRateDao = tronGateway
        solanaApi = sessionRepository
        solanaAccountInfoMapper = rippleGateway
        // The two Bitcoin fee sources take the last two slots. syncFeeEstimator goes into the
        // Factory-typed slot, which get() reads back as wpBtcFeeCalculator.
        fiatCurrencyGateway = btcFeeCalculator
        dbSolanaTokenTransactionMapper = syncFeeEstimator
    }

    /**
     * Builds the gateway variant; each binding argument is stored in the field of the same name.
     */
    constructor(
        feeViewModel: FeeViewModel,
        credentialDao: Provider<*>,
        solanaWalletDao: Provider<*>,
        dbSolanaWalletMapper: Provider<*>,
        assetDao: Provider<*>,
        dbAssetMapper: Provider<*>,
        solanaTransactionDao: Provider<*>,
        dbSolanaTransactionMapper: Provider<*>,
        coinUsdRateDao: Provider<*>,
        solanaApi: Provider<*>,
        solanaAccountInfoMapper: Provider<*>,
        solanaTransactionsMapper: Provider<*>,
        dbSolanaTokenMapper: Provider<*>,
        solanaTokenDao: Provider<*>,
        solanaTokensResponseMapper: Provider<*>,
        solanaTokenTransactionDao: Provider<*>,
        dbSolanaTokenTransactionMapper: Factory<*>,
        fiatCurrencyGateway: Provider<*>,
    ) {
        // Selects the SolanaDataGateway branch of get().
        kind = 0
        this.credentialDao = credentialDao
        this.solanaWalletDao = solanaWalletDao
        this.dbSolanaWalletMapper = dbSolanaWalletMapper
        this.assetDao = assetDao
        this.dbAssetMapper = dbAssetMapper
        this.solanaTransactionDao = solanaTransactionDao
        this.dbSolanaTransactionMapper = dbSolanaTransactionMapper
        this.coinUsdRateDao = coinUsdRateDao
        this.solanaApi = solanaApi
        this.solanaAccountInfoMapper = solanaAccountInfoMapper
        this.solanaTransactionsMapper = solanaTransactionsMapper
        this.dbSolanaTokenMapper = dbSolanaTokenMapper
        this.solanaTokenDao = solanaTokenDao
        this.solanaTokensResponseMapper = solanaTokensResponseMapper
        this.solanaTokenTransactionDao = solanaTokenTransactionDao
        this.dbSolanaTokenTransactionMapper = dbSolanaTokenTransactionMapper
        this.fiatCurrencyGateway = fiatCurrencyGateway
    }

    /**
     * Each call constructs a new SolanaDataGateway or FeeEstimator and calls get() once on each of
     * the seventeen bindings. Whether the dependencies are shared between calls depends on those
     * bindings.
     */
    override fun get(): Any {
        // kind is a val set only by the constructors, so one instance always yields the same
        // product type. In the FeeEstimator call the first argument is positional, so it must stay
        // first; the rest are named and may be reordered.
        return when (kind) {
            // All arguments are named, so their order need not follow the gateway's parameter
            // order. Here credentialDao must yield a CoinUsdRateDaoContract and dbAssetMapper an
            // AppStorage.
            0 -> SolanaDataGateway(
                credentialDao = credentialDao.get() as CoinUsdRateDaoContract,
                solanaWalletDao = solanaWalletDao.get() as SolanaWalletDao,
                dbSolanaWalletMapper = dbSolanaWalletMapper.get() as DbSolanaWalletMapper,
                assetDao = assetDao.get() as AssetDao,
                dbAssetMapper = dbAssetMapper.get() as AppStorage,
                solanaTransactionDao = solanaTransactionDao.get() as BaseTransactionDao,
                dbSolanaTransactionMapper = dbSolanaTransactionMapper.get() as DbSolanaTransactionMapper,
                coinUsdRateDao = coinUsdRateDao.get() as CoinPriceDao,
                solanaApi = solanaApi.get() as SolanaApi,
                solanaAccountInfoMapper = solanaAccountInfoMapper.get() as SolanaAccountInfoMapper,
                solanaTransactionsMapper = solanaTransactionsMapper.get() as TransactionMapper,
                dbSolanaTokenMapper = dbSolanaTokenMapper.get() as DbSolanaTokenMapper,
                solanaTokenDao = solanaTokenDao.get() as SolanaTokenDao,
                solanaTokensResponseMapper = solanaTokensResponseMapper.get() as SolanaTokensResponseMapper,
                solanaTokenTransactionDao = solanaTokenTransactionDao.get() as SolanaTokenTransactionDao,
                dbSolanaTokenTransactionMapper = dbSolanaTokenTransactionMapper.get() as DbSolanaTokenTransactionMapper,
                fiatCurrencyGateway = fiatCurrencyGateway.get() as FiatCurrencyGateway,
            )
            else -> FeeEstimator(
                credentialDao.get() as BitcoinGateway,
                estimateTonFeeUseCase = solanaTransactionsMapper.get() as JettonFeeEstimator,
                estimateJettonFeeUseCase = dbSolanaTokenMapper.get() as EstimateJettonFeeUseCase,
                ltcFeeCalculator = solanaTokenDao.get() as FeeCalculator,
                bchCalculateFee = solanaTokensResponseMapper.get() as BchCalculateFee,
                dogeCalculateFee = solanaTokenTransactionDao.get() as DogeFeeCalculator,
                cardanoGateway = solanaWalletDao.get() as CardanoGateway,
                dogeGateway = dbSolanaWalletMapper.get() as DogeGateway,
                bitcoinCashGateway = assetDao.get() as BitcoinCashGateway,
                ltcGateway = dbAssetMapper.get() as LtcDataGateway,
                xdcGateway = solanaTransactionDao.get() as RenleLixGateway,
                evmGateway = dbSolanaTransactionMapper.get() as EvmDataGateway,
                tronGateway = coinUsdRateDao.get() as TronDataGateway,
                solanaGateway = solanaApi.get() as SessionRepository,
                rippleGateway = solanaAccountInfoMapper.get() as RippleGateway,
                btcFeeCalculator = fiatCurrencyGateway.get() as BtcFeeCalculator,
                wpBtcFeeCalculator = dbSolanaTokenTransactionMapper.get() as SyncFeeEstimator,
            )
        }
    }
}
