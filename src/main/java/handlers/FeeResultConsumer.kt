package handlers

import app.fee4.FeeDetails
import io.reactivex.rxjava3.functions.Consumer
import swap.SwapViewModel

/** A send's fee, once estimated; [kind] selects what [target] does with it. */
class FeeResultConsumer(private val target: Any, private val kind: Int) : Consumer<FeeDetails> {
    /** Kind 11 (app.exchange.ui.SendViewModel): the swap's options are loading for that fee, the ones shown stay until they come. */
    override fun accept(fee: FeeDetails) {
        val swap = target as SwapViewModel
        swap.updateState(swap.gasFeeSubject, loading = true)
    }
}
