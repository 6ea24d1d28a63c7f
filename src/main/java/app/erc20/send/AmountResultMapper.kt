package app.erc20.send

import app.exchange4.AmountSendPresenter
import io.reactivex.rxjava3.functions.Function
import pmkit.updateState
import sendmessages.FieldState

/** The amount check's result shown under the amount field ([kind] 16: MultiFunctionAdapter kind 14), and handed on. */
class AmountResultMapper(private val presenter: AmountSendPresenter, private val kind: Int) : Function<FieldState, FieldState> {
    override fun apply(state: FieldState): FieldState {
        updateState(presenter.amountErrorState, state)
        return state
    }
}
