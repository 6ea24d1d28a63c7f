/*
 * A function object whose variant picks the work: 0 logs a Core.Model.Error's throwable and
 * returns Unit, 1 strips spaces from a String, and any other value (default 2) wraps a
 * QuoteAmountEntity in NoNeedApprove.
 */
package app.init.handlers

import app.exchange.jalveno.QuoteAmountEntity
import app.exchange3.ApproveDecision
import com.reown.android.Core
import timber.log.Timber

class SwitchErrorFunction(
    val variant: Int = 2
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (this.variant) {
            0 -> {
                Timber.e((input as Core.Model.Error).throwable, "CoreClient initialize error")
                return Unit
            }
            1 -> return (input as String).replace(" ", "")
            else -> return ApproveDecision.NoNeedApprove(input as QuoteAmountEntity)
        }
    }
}
