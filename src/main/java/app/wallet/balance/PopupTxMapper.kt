package app.wallet.balance

import common.Optional
import app.buy.model.Transaction
import app.event.UiEvent
import app.model2.Outcome

class PopupTxMapper(
    private val popupContext: WalletSyncCoordinator,
    private val popupModel: Outcome.Empty,
) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Unchecked cast; an empty Optional yields a null event, still paired with the model.
        var buyTx: Optional<Transaction> = t as Optional<Transaction>
        // The model travels alongside the event so the receiver gets both from one emission.
        return Pair(buyTx.value?.let {
            UiEvent.TransactionClick(popupContext.transactionMapper.map(it))
        }, popupModel)
    }
}
