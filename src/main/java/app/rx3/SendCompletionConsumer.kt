package app.rx3

import io.reactivex.rxjava3.functions.Consumer

/**
 * The sent or failed state goes to the sheet; after a send the hash is kept in the form's memo and the sending wallet
 * is synced again a few seconds later (ReportConsumer), as ConfirmResultConsumer does.
 */
class SendCompletionConsumer(private val owner: SendViewModel) : Consumer<SendState> {
    override fun accept(state: SendState) {
        owner.resultRelay.accept(state)
        if (state is SendState.SuccessState) {
            owner.feeRepository.memo.accept(state.hash)
            owner.disposables.add(
                owner.feeRepository.wallet.firstOrError().observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ReportConsumer<Any>(owner), StackTracePrinter),
            )
        }
    }
}

/** A send chain error only prints its stack trace; the chain ends. */
object SendErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}

/** The form's confirm state, built again on Retry, goes to the sheet. */
class AmountConsumer(private val owner: SendViewModel) : Consumer<SendState> {
    override fun accept(state: SendState) {
        owner.resultRelay.accept(state)
    }
}

/** A failed rebuild only prints its stack trace. */
object AmountErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        t.printStackTrace()
    }
}
