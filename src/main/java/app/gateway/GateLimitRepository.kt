package app.gateway

import app.core.ActionDispatcher
import app.wallet.api2.WalletApi
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.FiatCurrencyDao
import domain.GateDailyLimit
import flowops.BalanceFlow
import app.api3.ContractRepository
import mapper.GateDailyLimitsMapper
import mapping.Mapper
import rx.RxScheduling
import singleops.MappedObservable
import singleops.ZippedObservable

/**
 * Limits and rates are scoped to the first stored credential.
 */
class GateLimitRepository(
    val limitDao: FiatCurrencyDao,
    val gateDailyLimitsMapper: GateDailyLimitsMapper,
    val configApiService: WalletApi,
    val credentialDao: CoinUsdRateDaoContract,
    assetDao: AssetDao,
    val coinUsdRateDao: CoinPriceDao,
) : ContractRepository {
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
                    ).map(RateExtractor.UNWRAP_VALUE)
                )
            }

    /**
     * Re-subscribes to a user's limits when credentials change and emits the first limit as an
     * Optional, empty when there are none.
     */
    override fun observeLimits() =
        RxScheduling.flowable(
            credentialDao.observe()
                .map(FirstCredentialMapper.instance)
                .k(UserLimitsLoader(this))
                .map(LimitEntitiesMapper(this))
                .map(OptionalFirstMapper.instance)
        )

    /**
     * Snapshots the first profile, then dispatches the limit update for it.
     */
    override fun updateLimit(limit: GateDailyLimit) =
        BalanceFlow(credentialDao.observe())
            .map(FirstFiatMapper.instance)
            .let { first ->
                RxScheduling.completable(
                    ZippedObservable(
                        first,
                        ActionDispatcher(1, this, limit)
                    )
                )
            }
}
