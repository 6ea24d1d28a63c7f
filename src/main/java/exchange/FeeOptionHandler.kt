package exchange

import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** What a picked fee option leads to; [kind] selects the screen ([target]). */
class FeeOptionHandler(private val target: Any, private val kind: Int) : Function<Any, Single<Optional<*>>> {
    /**
     * Kind 7 (app.exchange.ui.SendViewModel): the picked option's fee model (empty: none) leads to the option's details
     * screen (SendViewModel.detailsScreen; none while the option is not quoted), which app.cylevan.DelegatingHandler kind 9 opens.
     */
    override fun apply(feeModel: Any): Single<Optional<*>> = Single.fromCallable {
        Optional(if ((feeModel as Optional<*>).isPresent) (target as app.exchange.ui.SendViewModel).detailsScreen() else null)
    }
}
