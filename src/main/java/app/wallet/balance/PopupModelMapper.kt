package app.wallet.balance

import app.model2.Outcome

class PopupModelMapper(private val popupContext: WalletSyncCoordinator) : io.reactivex.rxjava3.functions.Function<Any, Any> {
    /**
     * Fetches the pending buy transaction and pairs it with this model, so the chain emits both
     * together.
     */
    override fun apply(t: Any): Any {
        val popupModel = t as Outcome.Empty
        return popupContext.buyGateway.getBuyTransaction()
            .i(PopupTxMapper(popupContext, popupModel))
    }
}
