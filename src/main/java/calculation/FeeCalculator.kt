package calculation

import app.exchange4.AmountSendPresenter
import app.fee.FeeLevel
import app.wallet10.Wallet
import common.Optional
import fees.FeeOption
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal

/**
 * The fee to pay for sending [amount]: the wallet's offered fee of the chosen level, none while
 * nothing is to be sent or the wallet offers no fee of that level.
 */
class FeeCalculator(
    private val presenter: AmountSendPresenter,
    private val amount: BigDecimal
) : Function3<BigDecimal, Wallet, FeeLevel, Optional<FeeOption>> {
    override fun apply(balance: BigDecimal, wallet: Wallet, level: FeeLevel): Optional<FeeOption> {
        if (amount.signum() <= 0) return Optional(null)
        return Optional(presenter.eventRelay.value.orEmpty().find { it.level == level })
    }
}
