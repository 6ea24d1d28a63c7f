package app.sendlimit

import app.api3.ContractRepository
import app.coinrate.CoinPriceDao

/**
 * Groups the dependencies that daily-limit checks share, so callers pass one holder.
 */
class DailyLimitsHolder(
    val dailyLimitsGateway: ContractRepository,
    val getSendDailyLimitUseCase: GetSendDailyLimit,
    val coinUsdRateDao: CoinPriceDao
)
