package transfer

import io.reactivex.rxjava3.functions.Action

/** Run when a transfer's run ends (kind 0, app.wallet5.WalletHelper kind 6): [model] stops showing progress. */
class TransferAction(private val model: TransferPresenter, private val kind: Int) : Action {
    override fun run() {
        model.progress.accept(false)
    }
}
