package app.rx3

import app.alerts2.Fee
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit

/**
 * The first state of the confirm sheet with its fee: a form shown with the optimal gas fee starts the fee window, a
 * tick a second that counts [FEE_WINDOW_SECONDS] down on the model's feeSubject and estimates the fee again at each
 * window's end (SendViewModel.observeFeeSelection); any other pair stops a running window.
 */
class ResultSuccessConsumer(private val owner: SendViewModel) : Consumer<Pair<Fee, SendState>> {
    override fun accept(pair: Pair<Fee, SendState>) {
        val (fee, state) = pair
        owner.sendDisposable?.dispose()
        if (state is SendState.ReadyState && SendViewModel.isOptimalFee(fee)) {
            val ticks = LambdaObserver<Long>(
                { tick ->
                    val left = FEE_WINDOW_SECONDS - tick % FEE_WINDOW_SECONDS
                    if (left == FEE_WINDOW_SECONDS && tick >= FEE_WINDOW_SECONDS) owner.observeFeeSelection()
                    owner.feeSubject.accept(left)
                },
                SendViewModel.ThrowableLogger,
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer(),
            )
            owner.sendDisposable = ticks
            Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(ticks)
        }
    }
}

/** Errors of the first state's fee lookup only print their stack trace. */
object ResultErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

/** The sheet's sent and failed states (ResultConsumer stops the fee window for them). */
object ResultFilter : io.reactivex.rxjava3.functions.Predicate<SendState> {
    override fun test(state: SendState): Boolean = state !is SendState.ReadyState
}
