package app.exchange.ui

import common.FeeState
import common.Optional
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** The options' state with the option kind the user picked (empty: none yet), for FeeStrategyMapper. */
class OptionsRequest(private val model: SendViewModel) : Function<Any, Single<Pair<FeeState<*>, Optional<*>>>> {
    override fun apply(options: Any): Single<Pair<FeeState<*>, Optional<*>>> =
        model.selectedTypeRelay.hide().firstOrError().map { picked -> Pair(options as FeeState<*>, picked) }
}
