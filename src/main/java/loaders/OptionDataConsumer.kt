package loaders

import app.exchange.ui.SendViewModel
import io.reactivex.rxjava3.functions.Consumer

/** What a screen shows of its options' state; [kind] selects the screen ([target]). */
class OptionDataConsumer(private val target: Any, private val kind: Int) : Consumer<Boolean> {
    /** Kind 7 (app.exchange.ui.SendViewModel): the screen shows loading while the options load. */
    override fun accept(loading: Boolean) = (target as SendViewModel).loadingState.accept(loading)
}
