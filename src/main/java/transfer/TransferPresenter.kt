package transfer

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The transfer screen's model: [progress] is true while a transfer step runs; a run (app.wallet5.WalletHelper kind 6)
 * sends from [repository]'s current state and gives its [result].
 */
class TransferPresenter(val repository: Repository) {
    val progress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** A run's result: the send's value or its failure. */
    val result: PublishRelay<Any> = PublishRelay.create()

    /** Shows the progress once a transfer stream is subscribed to (app.fee.MultiActionHandler's default kind). */
    class ProgressConsumer(private val presenter: TransferPresenter) : Consumer<Disposable> {
        override fun accept(disposable: Disposable) = presenter.progress.accept(true)
    }

    /** Where the transfer's state is kept ([observe]; the device's own changes in [local]) and sent from (flow.Step kind 6). */
    interface Repository {
        fun observe(): Observable<Any>

        val local: Local

        /** Sends the transfer from [state], the current state and local change that app.wallet5.WalletHelper kind 6 zips. */
        fun send(state: Any): Single<Any>

        interface Local {
            fun changes(): Observable<Any>
        }
    }
}
