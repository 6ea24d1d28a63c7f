/*
 * Maps each paste action from the screen to a Single of a paste event. A balance paste loads the
 * send wallet's balance, min and max pastes carry their value through, and any other action yields
 * no event.
 */
package app.exchange.ui

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.exchange3.PasteAction
import app.exchange3.PasteEvent
import swap.BalanceLoader

class ActionMapper<T : Any, R : Any>(private val viewModel: SendViewModel) : Function<T, R> {

    override fun apply(
        value: T
    ): R {
        val action = value as PasteAction

        val result: Single<*> = if (action is PasteAction.BalancePaste) {
            val interactor = viewModel.interactor
            // Only the first send wallet emitted is taken, so the balance load runs once and ends.
            val sendWallet = interactor.observeSendWallet().firstOrError()
            sendWallet
                .flatMap(BalanceLoader(interactor))
                .map(ResultToActionMapper.INSTANCE)
        } else if (action is PasteAction.MinPaste) {
            Single.just(PasteEvent.MinPaste(action.value))
        } else if (action is PasteAction.MaxPaste) {
            Single.just(PasteEvent.MaxPaste(action.value))
        } else {
            Single.just(PasteEvent.NoneEvent)
        }
        return result as R
    }
}
