package delegates

import app.exchange.jalveno.OptionsEntity
import app.exchange.ui.SendViewModel
import common.FeeState
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** Loads a screen's fee options when asked; [kind] selects the screen ([target]). */
class FeeOptionLoader(private val target: Any, private val kind: Int) : Function<Any, Single<FeeState<OptionsEntity>>> {
    /** Kind 13 (app.exchange.ui.SendViewModel): the swap's options as they are now. */
    override fun apply(request: Any): Single<FeeState<OptionsEntity>> =
        (target as SendViewModel).interactor.observeOption().firstOrError()
}
