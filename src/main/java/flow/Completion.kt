package flow

import io.reactivex.rxjava3.functions.Function
import result.EvmResult
import transfer.TransferPresenter

/** The end of a failed transfer run (app.wallet5.WalletHelper kind 6): the failure is shown on [model] and is the run's result. */
class Completion(private val model: TransferPresenter) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any {
        val failure = EvmResult.EvmFailure<Any>(error)
        model.result.accept(failure)
        return failure
    }
}
