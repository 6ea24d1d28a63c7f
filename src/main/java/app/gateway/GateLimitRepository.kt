package app.gateway

import app.alerts2.Amount
import app.bundle.subscribeOnIoCompletable
import app.bundle.subscribeOnIoFlowable
import app.wallet.api2.WalletApi
import app.coinrate.AssetDao
import app.coinrate.CoinPriceDao
import app.coinrate.CoinUsdRateDaoContract
import app.coinrate.FiatCurrencyDao
import common.Optional
import db.SpendingLimit
import app.api3.ContractRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/**
 * Limits and rates are scoped to the first stored credential.
 */
class GateLimitRepository(
    val limitDao: FiatCurrencyDao,
    val configApiService: WalletApi,
    val credentialDao: CoinUsdRateDaoContract,
    assetDao: AssetDao,
    val coinUsdRateDao: CoinPriceDao,
) : ContractRepository {
    /**
     * What was sent today against the daily limit (USD). Nothing in the app records it yet, so it is zero, as the send check counts it.
     */
    override fun getDailyLimits(): Single<BigDecimal> = Single.just(BigDecimal.ZERO)

    /**
     * The credential's limits (the limits table's send row) and emits the first limit as an
     * Optional, empty when there are none.
     */
    @Suppress("UNCHECKED_CAST")
    override fun observeDailyLimits(): Flowable<Optional<Amount>> =
        credentialDao.getIdCredentialRx()
            .flatMapPublisher { credentialId -> limitDao.observeById(credentialId) as Flowable<List<SpendingLimit>> }
            .map { limits -> Optional(limits.firstOrNull()?.let { Amount(Amount.FeeType.SEND, it.limitUsd) }) }
            .subscribeOnIoFlowable()

    /**
     * Stores the limit as the credential's send limit (one row per type: a new limit replaces the
     * last).
     */
    override fun submitAmount(amount: Amount): Completable =
        credentialDao.getIdCredentialRx()
            .flatMapCompletable { credentialId -> limitDao.observeCurrencies(SpendingLimit("send", credentialId, amount.value)) }
            .subscribeOnIoCompletable()
}
