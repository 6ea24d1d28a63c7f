package transfer

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** The transfer screen's model: [progress] is true while a transfer step runs. */
class TransferPresenter {
    val progress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** Shows the progress once a transfer stream is subscribed to (app.fee.MultiActionHandler's default kind). */
    class ProgressConsumer(private val presenter: TransferPresenter) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) = presenter.progress.accept(true)
    }
}
