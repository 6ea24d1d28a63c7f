package exchange

import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** What a picked fee option leads to; [kind] selects the screen ([target]). */
class FeeOptionHandler(private val target: Any, private val kind: Int) : Function<Any, Single<Optional<*>>> {
    /** Kind 7 (app.exchange.ui.SendViewModel): the picked option's fee model (empty: none) is what the next screen shows. */
    override fun apply(feeModel: Any): Single<Optional<*>> = Single.just(feeModel as Optional<*>)
}
