package app.send

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * The swap send screen's quote state (app.navigation.ActionHandler kind 11 acts on each SwapState): while idle the
 * amount can be entered ([amountRelay] true); loading (re)subscribes the quote stream, whose quotes go to [quoteRelay]
 * (app.callbacks.MultiCallback kind 7, a failure to SwapErrorConsumer); a failed swap blocks the amount.
 */
class SendViewModel(val swapInteractor: SwapInteractor) {

    /** The swap's quotes: [observe] with refresh false reads them without forcing a new request. */
    fun interface QuoteSource {
        fun observe(refresh: Boolean): Observable<Any>
    }

    class SwapInteractor(val quotes: QuoteSource)

    val amountRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(true)

    /** The running quote subscription; a new loading state disposes it first. */
    var balanceDisposable: Disposable? = null

    /** The swap sends' outcomes (app.wallet.AmountPolicy kind 6). */
    val results: com.jakewharton.rxrelay3.PublishRelay<app.results.Result> = com.jakewharton.rxrelay3.PublishRelay.create()

    /** The last quote. */
    val quoteRelay: BehaviorRelay<Any> = BehaviorRelay.create()

    /** Hands each value of a quote stream to [viewModel]'s last quote (app.jalveno.SwapActionHandler kind 9 taps the stream with it). */
    class SubscribeConsumer(private val viewModel: SendViewModel) : Consumer<Any> {
        override fun accept(value: Any) = viewModel.quoteRelay.accept(value)
    }
}
