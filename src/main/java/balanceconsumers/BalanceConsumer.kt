package balanceconsumers

import app.exchange4.AmountSendPresenter
import io.reactivex.rxjava3.functions.Consumer
import pmkit.updateState
import sendmessages.FieldState

/** Shows the amount's check against the balance (balancemappers.BalanceMapper) under the amount. [kind] 3: the amount-send screen. */
class BalanceConsumer(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<FieldState> {
    override fun accept(state: FieldState) = updateState(presenter.amountErrorState, state)
}
