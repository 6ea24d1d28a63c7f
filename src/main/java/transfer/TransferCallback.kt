package transfer

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Told when a transfer's send starts (app.wallet5.WalletHelper kind 6): [model] shows progress. */
class TransferCallback(private val model: TransferModel) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        model.loading.accept(true)
    }
}
