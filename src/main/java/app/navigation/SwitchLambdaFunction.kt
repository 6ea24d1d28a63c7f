/*
 * Maps one input by caseId. Case 0 gives a wallet's display name, and case 1 whether a timer
 * input's state is Empty. Any other case casts the input to Float and returns Unit.
 */
package app.navigation

import app.exchange3.TimerInputModel
import previewmodel.AlertsController as TimerState
import app.wallet10.Wallet

class SwitchLambdaFunction(
    @JvmField val caseId: Int,
) : Function1<Any, Any> {
    override fun invoke(function: Any): Any {
        return when (this.caseId) {
            0 -> (function as Wallet).displayName
            1 -> {
                val empty =
                    (function as TimerInputModel)
                        .timerState is
                        TimerState.Empty
                empty
            }
            else -> {
                @Suppress("UNUSED_EXPRESSION")
                (function as Float).toFloat()
                Unit
            }
        }
    }
}
