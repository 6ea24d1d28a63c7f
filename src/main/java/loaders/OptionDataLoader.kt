package loaders

import app.exchange.jalveno.OptionsEntity
import common.FeeState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** What a screen reads from the swap's options state; [kind] selects the screen ([target]). */
class OptionDataLoader(private val target: Any, private val kind: Int) : Function<FeeState<OptionsEntity>, Single<Boolean>> {
    /** Kind 5 (app.exchange.ui.SendViewModel): whether the options are still loading. */
    override fun apply(options: FeeState<OptionsEntity>): Single<Boolean> = Single.just(options.isLoading)
}
