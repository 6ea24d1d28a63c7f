/*
 * Publishes every confirmation state to confirmState; a Completed state also pushes its hash into
 * feeStream and reads the balance state once.
 */
package app.elneren.confirm

import io.reactivex.rxjava3.functions.Consumer
import extensions.applySchedulers

internal class StateResultHandler(
    private val presenter: WpConfirmViewModel
) : Consumer<ConfirmState> {
    override fun accept(result: ConfirmState) {
        presenter.confirmState.accept(result)
        if (result is ConfirmState.Completed) {
            presenter.sendRepository.feeStream.accept(result.hash)
            // The subscription is kept in presenter.disposables; its value goes to
            // CompletionResultHandler and any error to CompletionErrorLogger.
            presenter.disposables.add(
                presenter.balanceState.firstOrError().applySchedulers()
                    .subscribe(CompletionResultHandler(presenter), CompletionErrorLogger)
            )
        }
    }
}
