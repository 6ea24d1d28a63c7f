package app.gateway

import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoFlowable
import app.wallet.api2.WalletApi
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.FiatCurrencyDao
import app.mapper.CoinRateMapper
import db.UserProfile
import domain.GateDailyLimit
import mapper.GateDailyLimitsMapper
import app.api3.ContractRepository
import flowops.BalanceFlow
import app.handlers.DispatchHandler as Mapper
import rx.RxScheduling
import singleops.MappedObservable

/**
 * Limits and rates are scoped to the first stored credential.
 */
class GateLimitRepository(
    val limitDao: FiatCurrencyDao,
    val configApiService: WalletApi,
    val credentialDao: CoinUsdRateDaoContract,
    assetDao: AssetDao,
    val coinUsdRateDao: CoinPriceDao,
    val gateDailyLimitsMapper: GateDailyLimitsMapper,
) : ContractRepository {
    constructor(
        limitDao: FiatCurrencyDao,
        configApiService: WalletApi,
        credentialDao: CoinUsdRateDaoContract,
        assetDao: AssetDao,
        coinUsdRateDao: CoinPriceDao,
    ) : this(limitDao, configApiService, credentialDao, assetDao, coinUsdRateDao, GateDailyLimitsMapper())

    /** The form app.gateway.ProviderFactory kind 0 builds it by: its rate mapper is the daily-limits mapper, the DAOs in another order. */
    constructor(
        limitDao: FiatCurrencyDao,
        rateMapper: CoinRateMapper,
        configApiService: WalletApi,
        coinUsdRateDao: CoinPriceDao,
        credentialDao: CoinUsdRateDaoContract,
        assetDao: AssetDao,
    ) : this(limitDao, configApiService, credentialDao, assetDao, coinUsdRateDao, rateMapper)

    /**
     * Reads the first profile's fiat once, resolves its rate through the mapper and unwraps the
     * value; an empty credential list fails.
     */
    override fun loadRate() =
        BalanceFlow(credentialDao.observe())
            .map(FirstOrValueMapper.PROFILE_FIAT)
            .let { first ->
                RxScheduling.single(
                    MappedObservable(
                        first,
                        Mapper(this, 9)
                    ).map(RateExtractor.responseRate)
                )
            }

    /**
     * Re-subscribes to a user's limits when credentials change and emits the first limit as an
     * Optional, empty when there are none.
     */
    override fun observeLimits() =
            credentialDao.getAllCredentialsFlowable()
                .map(FirstCredentialMapper.instance)
                .switchMap(UserLimitsLoader(this))
                .map { LimitEntitiesMapper(this).apply(it) as List<*> }
                .map(OptionalFirstMapper.instance)
                .subscribeOnIoFlowable()

    /**
     * Snapshots the first profile, then stores the limit as its credential's limit of that type
     * (one row per type: a new limit replaces the last).
     */
    override fun updateLimit(limit: GateDailyLimit) =
        credentialDao.getAllCredentialsFlowable().firstOrError()
            .map(FirstFiatMapper.instance)
            .flatMapCompletable { profile: UserProfile ->
                limitDao.observeCurrencies(gateDailyLimitsMapper.toData(limit, profile.failedAttempts))
            }
            .subscribeOnIoCompletable()

    /** The wallet API (configApiService) under the name DispatchHandler kind 9 loads today's spending by. */
    val configApi: WalletApi get() = configApiService
}
