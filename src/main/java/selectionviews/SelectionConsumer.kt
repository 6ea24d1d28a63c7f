package selectionviews

import app.exchange4.AmountSendPresenter
import fees.FeeOption
import io.reactivex.rxjava3.functions.Consumer

/** The fee the user picked becomes the send's fee. [kind] 4: the amount-send screen. */
class SelectionConsumer(private val presenter: AmountSendPresenter, private val kind: Int) : Consumer<FeeOption> {
    override fun accept(fee: FeeOption) = AmountSendPresenter.FeeSelectedConsumer(presenter).accept(fee)
}
