package wallet

import assetsearch.ListPresenter
import io.reactivex.rxjava3.functions.Action

/**
 * A row tapped in a swap form coin picker (app.actions.DialogActionFunction's last kind, app.exchange2.ExchangeActionDispatcher
 * kind 9): once swap.SwapViewModel.update has picked its asset for the picker's side, the picker closes.
 */
class WalletAssetConsumer(private val pm: ListPresenter<*>) : Action {
    override fun run() = pm.scope.accept(Unit)
}
