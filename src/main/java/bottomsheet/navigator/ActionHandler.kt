/*
 * Bundles several unrelated callbacks into one function object. The constructor fixes a target and
 * a caseId, and invoke casts both the target and its argument to the types that case expects, then
 * runs it. A mismatched argument or target throws ClassCastException. Cases 0, 1 and 4 act on the
 * target, cases 2, 3 and 5 build and return a new object, and the else branch handles a Throwable.
 */
package bottomsheet.navigator

import app.actions.SimpleDialogScreen
import app.ui2.ScanEvent
import filter.FilterWalletParameterData as WalletParameterData
import io.reactivex.rxjava3.internal.functions.Functions as RxFunctions
import app.history.HistoryPresenter
import io.reactivex.rxjava3.core.Observable as o_2
import vision.Detection
import ui.fragment.Message as NavMessage
import operators.ObservableAction
import app.ui2.QrScanFragment
import app.ui2.ScanViewModel
import app.rx3.SendViewModel
import wallet.WalletAssetPm
import app.walletconnect.unsupported.WcUnsupportedDappPm

class ActionHandler(
    private val target: Any?,
    private val caseId: Int
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        return when (caseId) {
            // Builds a new NavMessageHandler around the screen on every call and returns its
            // result unchanged.
            0 -> NavMessageHandler(target as BottomSheetNavigatorScreen)(p0 as NavMessage)
            1 -> {
                // The cast only checks that the argument is Unit; the value itself is never used.
                p0 as Unit
                (target as SimpleDialogScreen).dismiss()
                Unit
            }
            2 -> {
                val data = p0 as List<*>
                WalletParameterData(
                    // raw string resource id
                    (target as HistoryPresenter).resourcesRepository.getString(2131951999),
                    data as List<filter.FilterDataList<filter.FilterWalletModel>>
                )
            }
            3 -> {
                val upstream = p0 as o_2<*>
                ObservableAction(
                    upstream,
                    WcUnsupportedDappPm.RejectProposalConsumer(target as WcUnsupportedDappPm),
                    RxFunctions.EMPTY_ACTION
                )
            }
            4 -> {
                val data = p0 as List<*>
                (((target as QrScanFragment).viewModel as ScanViewModel).scanResults).accept(ScanEvent.CodeScanned((data.getOrNull(0) as Detection?)?.detector?.getRawValue()))
                Unit
            }
            5 -> {
                val upstream = p0 as o_2<*>
                ObservableAction(
                    upstream,
                    SendViewModel.SendEventConsumer(target as SendViewModel),
                    RxFunctions.EMPTY_ACTION
                )
            }
            else -> {
                // The error itself is not used; the URL comes from the asset's title and
                // columnDescription.
                p0 as Throwable
                (target as WalletAssetPm).walletSource
                    .urlOnError(target.title, target.columnDescription)
            }
        }
    }
}
