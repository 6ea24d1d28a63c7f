package app.wallet.balance

import app.event.UiEvent
import app.model2.Outcome
import io.reactivex.rxjava3.core.Single

class PopupModelMapper(private val popupContext: WalletSyncCoordinator) :
    io.reactivex.rxjava3.functions.Function<Outcome.Empty, Single<Pair<UiEvent.TransactionClick?, Outcome.Empty>>> {
    /**
     * Fetches the pending buy transaction and pairs it with this model, so the chain emits both
     * together.
     */
    override fun apply(t: Outcome.Empty): Single<Pair<UiEvent.TransactionClick?, Outcome.Empty>> {
        val popupModel = t
        return popupContext.buyGateway.getBuyTransaction()
            .map(PopupTxMapper(popupContext, popupModel))
    }
}
