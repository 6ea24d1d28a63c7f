package app.wallet.balance

import common.Optional
import app.buy.model.Transaction
import app.event.UiEvent
import app.model2.Outcome

class PopupTxMapper(
    private val popupContext: WalletSyncCoordinator,
    private val popupModel: Outcome.Empty,
) : io.reactivex.rxjava3.functions.Function<Optional<Transaction>, Pair<UiEvent.TransactionClick?, Outcome.Empty>> {
    override fun apply(t: Optional<Transaction>): Pair<UiEvent.TransactionClick?, Outcome.Empty> {
        // Unchecked cast; an empty Optional yields a null event, still paired with the model.
        var buyTx: Optional<Transaction> = t
        // The model travels alongside the event so the receiver gets both from one emission.
        return Pair(buyTx.value?.let {
            UiEvent.TransactionClick(popupContext.mapper.map(it))
        }, popupModel)
    }
}
