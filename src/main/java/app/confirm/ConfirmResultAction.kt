package app.confirm

import app.domain.TransactionResult
import app.elneren.confirm.WpConfirmViewModel
import io.reactivex.rxjava3.functions.Action

/** Closes the paper wallet confirmation once its result has been shown (app.gateway.MultiActionFunction.accept runs it 2.5 s later). */
class ConfirmResultAction(private val viewModel: WpConfirmViewModel, private val result: TransactionResult) : Action {
    override fun run() {
        viewModel.dismissEvent.accept(Unit)
    }
}
