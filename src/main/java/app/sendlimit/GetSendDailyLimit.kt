package app.sendlimit

import app.alerts2.Amount
import app.api3.ContractRepository
import common.Optional
import java.math.BigDecimal
import io.reactivex.rxjava3.core.Flowable as BalanceSource2

class GetSendDailyLimit(private val dailyLimitsGateway: ContractRepository) {

    /**
     * Emits the current send daily limit, with a missing value mapped to zero by
     * LimitResultMapper.
     */
    fun observeSendDailyLimit(): BalanceSource2<Amount> {
        @Suppress("UNCHECKED_CAST")
        return (dailyLimitsGateway.observeLimits() as BalanceSource2<Optional<Amount>>).map(LimitResultMapper)
    }

    /** [observeSendDailyLimit] under the name the XRP deletion check reads it by (app.wallet8.DelegatingListener). */
    fun source(): BalanceSource2<Amount> = observeSendDailyLimit()

    /** The send daily limit's amount as it changes (zero when none is set). */
    fun execute(): BalanceSource2<BigDecimal> = observeSendDailyLimit().map { it.value }
}
