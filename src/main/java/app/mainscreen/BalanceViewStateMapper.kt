/*
 * Combines the sync flag, the balance model and the visibility flag into the view state shown for
 * the balance.
 */
package app.mainscreen

import app.balance.BalanceModel
import io.reactivex.rxjava3.functions.Function3
import java.math.BigDecimal

object BalanceViewStateMapper : Function3<Boolean, BalanceModel, Boolean, BalanceViewState> {

    override fun apply(
        isSyncInProgress: Boolean,
        balanceModel: BalanceModel,
        isBalanceVisible: Boolean
    ): BalanceViewState {


        // Zero counts as positive, while -0.01 gives false. During a sync the balance is drawn at
        // half opacity.
        return BalanceViewState(
            balance = balanceModel.formattedValue,
            balanceIsPositive = balanceModel.value.compareTo(BigDecimal.ZERO) >= 0,
            balanceViewAlpha = if (isSyncInProgress) 0.5f else 1f,
            hideBalanceVisible = isBalanceVisible
        )
    }

}
