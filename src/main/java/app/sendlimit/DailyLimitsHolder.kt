package app.sendlimit

import app.alerts2.Amount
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
    /** [getSendDailyLimitUseCase] under the name the XRP deletion check reads the limit by (app.wallet8.DelegatingListener). */
    val sendDailyLimitUseCase: GetSendDailyLimit get() = getSendDailyLimitUseCase

    /**
     * Whether a send of [amount] from [wallet] stays within the daily send limit (the send checks call it as
     * checkSendDailyLimitUseCase(wallet, amount)): with a limit set (USD; zero = none), the send's value at the coin's
     * USD price must not pass it (SendLimitCheck). What was sent earlier the same day is recorded nowhere yet, so it
     * counts as zero.
     */
    operator fun invoke(wallet: Wallet, amount: BigDecimal): Single<Boolean> = Single.defer {
        val limit = runCatching { getSendDailyLimitUseCase.observeSendDailyLimit().blockingFirst() }
            .getOrDefault(Amount(Amount.FeeType.SEND, BigDecimal.ZERO))
        if (limit.value.signum() == 0) Single.just(true)
        else SendLimitCheck(this, wallet, amount, limit).apply(BigDecimal.ZERO).map { it as Boolean }
    }
}
