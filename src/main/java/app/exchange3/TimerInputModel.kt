/*
 * Passes a timer state and an input amount straight to NoDialogResult.
 */
package app.exchange3

import app.wallet.session.NoDialogResult
import java.math.BigDecimal

class TimerInputModel(override val timerState: AlertsController, private val input: BigDecimal) :
    NoDialogResult(timerState, input)
