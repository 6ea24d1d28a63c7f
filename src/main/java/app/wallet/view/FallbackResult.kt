package app.wallet.view

import app.network2.CallResult
import io.reactivex.rxjava3.functions.Function

/** An error turned into a result: [kind] 1 (ReactiveOps' wrapAsSingleResult) gives the failed call's result. */
class FallbackResult(private val kind: Int) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = CallResult.CallFailure(error)
}
