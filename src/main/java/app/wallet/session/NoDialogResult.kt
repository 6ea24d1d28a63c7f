package app.wallet.session

import previewmodel.AlertsController
import java.math.BigDecimal

/**
 * The swap's "additional" model: the quote's timer state and the entered amount (app.exchange3.TimerInputModel,
 * DexAdditionalModel).
 */
abstract class NoDialogResult(open val timerState: AlertsController, private val input: BigDecimal) {
    /** The timer state under the name the fee previews (jalverex.JalveRexModel) read it by. */
    val alertsController: AlertsController get() = timerState

    /** The amount the timer's quote is for (the exchange details' request, actions.RequestDispatcher kind 5). */
    val amount: BigDecimal get() = input
}
