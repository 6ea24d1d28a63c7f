package app.flow

import app.send.SendModel
import io.reactivex.rxjava3.functions.Consumer

/** Kind 16: the send's combined wallets go into the send model's steps. */
class StepFunction(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(o: Any) {
        (target as SendModel).steps.accept(o)
    }
}
