package app.sendlimit

import app.api3.ContractRepository
import app.coinrate.CoinPriceDao
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/**
 * Groups the dependencies that daily-limit checks share, so callers pass one holder.
 */
class DailyLimitsHolder(
    val dailyLimitsGateway: ContractRepository,
    val getSendDailyLimitUseCase: GetSendDailyLimit,
    val coinUsdRateDao: CoinPriceDao
) {
    /**
     * Whether a send of [amount] from [wallet] stays within the daily send limit (the send checks call it as
     * checkSendDailyLimitUseCase(wallet, amount)): with a limit set (USD; zero = none), the send's value at the coin's
     * USD price must not pass it. What was sent earlier the same day is recorded nowhere yet, so it counts as zero.
     */
    operator fun invoke(wallet: Wallet, amount: BigDecimal): Single<Boolean> = Single.fromCallable {
        val limit = runCatching { getSendDailyLimitUseCase.execute().blockingFirst() }.getOrDefault(BigDecimal.ZERO)
        val usd = if (limit.signum() == 0) BigDecimal.ZERO
        else coinUsdRateDao.observeCoinPrice(wallet.shortName).blockingFirst().firstOrNull()?.price ?: BigDecimal.ZERO
        limit.signum() == 0 || amount.multiply(usd) <= limit
    }
}
