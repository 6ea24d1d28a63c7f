package sendlimit

import app.alerts2.Amount
import app.api3.ContractRepository
import app.sendlimit.LimitResultMapper
import common.Optional
import io.reactivex.rxjava3.core.Flowable
import java.math.BigDecimal

/** The user's daily send limit as it changes; no limit set reads as zero (LimitResultMapper). */
class GetSendDailyLimitUseCase(private val sendLimitGateway: ContractRepository) {

    @Suppress("UNCHECKED_CAST")
    fun execute(): Flowable<BigDecimal> =
        (sendLimitGateway.observeDailyLimits() as Flowable<Optional<Amount>>)
            .map(LimitResultMapper)
            .map { it.value }
}
