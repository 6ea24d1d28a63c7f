package app.sendlimit

import app.api3.ContractRepository
import app.balance.source.BalanceSource2

class GetSendDailyLimit(private val dailyLimitsGateway: ContractRepository) {

    /**
     * Emits the current send daily limit, with a missing value mapped to zero by
     * LimitResultMapper.
     */
    fun observeSendDailyLimit(): BalanceSource2 {
        return dailyLimitsGateway.observeDailyLimits().map(LimitResultMapper)
    }

}
