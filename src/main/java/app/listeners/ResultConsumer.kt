package app.listeners

import app.rx3.SendState
import app.rx3.SendViewModel
import io.reactivex.rxjava3.functions.Consumer

/** Kind 9: once the sheet shows a sent or failed send, the fee window stops: no fee is estimated again for it. */
class ResultConsumer(private val owner: SendViewModel, private val kind: Int) : Consumer<SendState> {
    override fun accept(state: SendState) {
        owner.sendDisposable?.dispose()
    }
}
