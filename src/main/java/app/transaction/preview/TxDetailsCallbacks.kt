/*
 * Adapts one callback shape, a function from one untyped argument to an untyped result, to several
 * unrelated screens and view models. The constructor's kind picks the branch, and target and
 * firstArg are cast to whatever that branch expects. Branches update views and return Unit, wrap
 * an incoming Observable<Unit> in an ObservableAction with a consumer built from the target, or
 * compute and return a value. A mismatched kind, target or argument fails with ClassCastException
 * when invoke runs, not at construction.
 */
package app.transaction.preview

import app.ada.AdaAddress.Transaction.Output
import app.asset2.AssetsViewModel
import app.exchange.ui2.FiatSelectorDataModel
import app.mainscreen.MainScreenPresenter
import app.media.hide
import app.media.show
import app.pin.PinViewModel
import io.reactivex.rxjava3.internal.functions.Functions
import app.rx.lifecycle.ObservableAction
import txdetails.TxDetailsDataModel
import app.ui.txdetails.TxDetailsFragment as TransactionDetailsFragment
import app.wallet.session.ApproveConnectData
import app.wallet.session.ApproveDisconnectData
import app.wallet.session.ChainOperationData
import app.wallet.session.ChangeChainData
import app.wallet.session.GetChainData
import io.noone.android.feature.dapp_browser.browser.DappBrowserViewModel
import io.reactivex.rxjava3.core.Observable
import java.math.BigInteger

/**
 * target and kind are fixed for the instance, so every invoke call takes the same branch; any kind
 * above 6 falls to the else branch, which expects the app.ui.txdetails fragment.
 */
class TxDetailsCallbacks(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(firstArg: Any?): Any? = when (kind) {
        0 -> {
            val data = firstArg as TxDetailsDataModel
            // One emission drives both the button bar and the list, so the bar is shown only when
            // an action button is available and the rows are replaced from the same model.
            if (data.actionBtnIsAvailable) {
                (this.target as TxDetailsFragment).binding.buttonBar.show()
            } else {
                (this.target as TxDetailsFragment).binding.buttonBar.hide()
            }
            (this.target as TxDetailsFragment).adapter.submitContent(data.content)
            Unit
        }

        1 -> {
            // Functions.EMPTY_ACTION is RxJava's no-op Action, so only the stream and the view
            // model's error-navigation consumer do any work here.
            ObservableAction((firstArg as Observable<Unit>), AssetsViewModel.ErrorNavigationConsumer(this.target as AssetsViewModel), Functions.EMPTY_ACTION)
        }

        2 -> {
            ObservableAction((firstArg as Observable<Unit>), PinViewModel.PinViewModelConsumer(this.target as PinViewModel), Functions.EMPTY_ACTION)
        }

        // Reports the approved request for the current dapp and passes the data on
        3 -> {
            val data = firstArg as ChainOperationData
            (target as DappBrowserViewModel).run {
                // Tracking needs an active session; with none, nothing is reported. Connect
                // approvals report true and disconnects report false. Chain get and change report
                // their chainId, and any other subtype reports nothing.
                activeSession?.let { currentDapp ->
                    when (val approveData = data) {
                        is ApproveConnectData -> dappBrowserInteractor.trackConnectApproval(
                            currentDapp.name,
                            true
                        )
                        is ApproveDisconnectData -> dappBrowserInteractor.trackConnectApproval(
                            currentDapp.name,
                            false
                        )
                        is GetChainData -> dappBrowserInteractor.trackChainRequest(
                            currentDapp.name,
                            approveData.chainId
                        )
                        is ChangeChainData -> dappBrowserInteractor.trackChainRequest(
                            currentDapp.name,
                            approveData.chainId
                        )
                        else -> Unit
                    }
                }
                // run returns this last expression, so the branch hands back the same
                // ChainOperationData it received, whether or not anything was tracked.
                data
            }
        }

        4 -> {
            // Same wrapping as kinds 1 and 2, with the presenter's LockedConsumer.
            ObservableAction(firstArg as Observable<Unit>, MainScreenPresenter.LockedConsumer<Unit>(this.target as MainScreenPresenter), Functions.EMPTY_ACTION)
        }

        // Quantity of the requested unit, or zero when the output has none
        5 -> {
            (firstArg as Output).value
                .firstOrNull { it.unit == this.target as String }
                ?.quantity
                ?: BigInteger.ZERO
        }

        6 -> {
            // Case-insensitive substring match on either the fiat name or its code; for example
            // the query "usd" keeps an item whose code is "USD".
            val query = firstArg as String
            (this.target as List<FiatSelectorDataModel>).filter { item ->
                item.fiat.name.contains(query, ignoreCase = true) ||
                        item.fiat.code.contains(query, ignoreCase = true)
            }
        }

        else -> {
            (this.target as TransactionDetailsFragment).binding.btContactSupport.hide()
            // Fallback for unknown kinds hides the contact-support button.
            Unit
        }
    }
}
