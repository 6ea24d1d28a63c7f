package app.sendlimit

import app.api3.ContractRepository
import app.coinrate.CoinPriceDao
import javax.inject.Provider

/** Makes the daily send limit check (app.send.MessageSenderFactory's source of it) from the limits store and the USD prices. */
class DailyLimitsHolderFactory(
    private val dailyLimitsGateway: Provider<ContractRepository>,
    private val coinUsdRateDao: Provider<CoinPriceDao>,
) : Provider<DailyLimitsHolder> {
    override fun get(): DailyLimitsHolder =
        dailyLimitsGateway.get().let { DailyLimitsHolder(it, GetSendDailyLimit(it), coinUsdRateDao.get()) }
}
