/*
 * Extends NoDialogResult with a slippage value beside its timer state and input amount.
 */
package app.exchange3

import app.wallet.session.NoDialogResult
import java.math.BigDecimal

data class DexAdditionalModel(
    override val timerState: AlertsController,
    private val input: BigDecimal,
    val slippage: Double,
) : NoDialogResult(timerState, input)
