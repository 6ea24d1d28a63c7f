package limits

import app.alerts2.Amount
import app.sendlimit.DailyLimitsHolder
import app.sendlimit.SendLimitCheck
import app.wallet10.Wallet
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import java.math.BigDecimal

/**
 * Whether a send of [amount] from [wallet] stays within the daily limit read (app.wallet8.DelegatingListener): no limit
 * (zero) passes; else the send's USD value must not pass it, as DailyLimitsHolder checks.
 */
class LimitCheck(private val checker: DailyLimitsHolder, private val wallet: Wallet, private val amount: BigDecimal) :
    Function<Amount, SingleSource<Boolean>> {
    override fun apply(limit: Amount): SingleSource<Boolean> =
        if (limit.value.signum() == 0) Single.just(true)
        else SendLimitCheck(checker, wallet, amount, limit).apply(BigDecimal.ZERO).map { it as Boolean }
}
