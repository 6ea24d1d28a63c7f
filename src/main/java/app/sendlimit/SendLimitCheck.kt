/*
 * Checks a send against the daily limit, working from the USD price of the wallet's coin.
 * DailyLimitsHolder builds it with the amount, then applies it to the amount already spent.
 */
package app.sendlimit

import app.alerts2.Amount
import app.balance.source.BalanceFlow
import app.domain.interactors.MultiModeFunction
import app.functional.Function
import app.wallet10.Wallet
import java.math.BigDecimal
import io.reactivex.rxjava3.core.Single

class SendLimitCheck(
    val dependencies: DailyLimitsHolder,
    private val wallet: Wallet,
    val fee: BigDecimal,
    val sendLimit: Amount
): Function<BigDecimal, Single<Any>> {


    override fun apply(currentAmount: BigDecimal): Single<Any> {
        // Each price list emitted yields its first price, or zero. MultiModeFunction combines that
        // price with mode 1, fee, sendLimit and currentAmount.
        return BalanceFlow(dependencies.coinUsdRateDao.observeCoinPrice(wallet.coinId))
            .map(FirstAmountMapper)
            .map(MultiModeFunction(1, fee, sendLimit, currentAmount))

    }

}
