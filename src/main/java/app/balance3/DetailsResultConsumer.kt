/*
 * Final consumer of the approval check: a successful decision either emits approveResult, which
 * the fragment binds to a dialog consumer, or sends the ConfirmExchange navigation command.
 */
package app.balance3

import android.util.Log
import extensions.emit
import io.reactivex.rxjava3.functions.Consumer
import app.exchange3.ApproveDecision
import navigation.ConfirmExchange
import presentation.send
import results.ResultOf

class DetailsResultConsumer(val pm: ExchangeDetailsDexPm) : Consumer<ResultOf<ApproveDecision>> {

    override fun accept(needApprove: ResultOf<ApproveDecision>) {
        if (needApprove is ResultOf.Success) {
            when (needApprove.value) {
                is ApproveDecision.NeedApprove -> pm.approveResult.emit()
                is ApproveDecision.NoNeedApprove -> pm.navigationCommand.send(ConfirmExchange)
            }
        } else if (needApprove is ResultOf.Error) {
            // Error and EmptyData are only logged under the ExchangeDetailsDexPm tag, and nothing
            // reaches the screen.
            Log.d("ExchangeDetailsDexPm", "ResultOf.Error")
        } else if (needApprove is ResultOf.EmptyData) {
            Log.d("ExchangeDetailsDexPm", "ResultOf.EmptyData")
        }
    }
}
