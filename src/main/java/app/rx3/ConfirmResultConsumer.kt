/*
 * Forwards each screen state to the presenter's result relay; a Success also records its txId and
 * reports against the wallet's first value.
 */
package app.rx3

import app.bundle.observeOnMainSingle

internal class ConfirmResultConsumer(
        private val presenter: SendConfirmPm,
) : mn.e_2<SendConfirmScreenState> {
    override fun accept(result: SendConfirmScreenState) {
        presenter.resultRelay.accept(result)
        if (result is SendConfirmScreenState.Success) {
            // memo gets the txId before wallet is subscribed. firstOrError turns an empty wallet
            // stream into an error that is only printed. The subscription joins disposables.
            presenter.apply {
                (feeRepository
                        .apply {
                            memo.accept(result.txId)
                        }
                        .wallet).firstOrError()
                        .observeOnMainSingle()
                        .subscribe(ReportConsumer<Any>(presenter), StackTracePrinter)
                        .let(disposables::add)
            }
        }
    }
}
