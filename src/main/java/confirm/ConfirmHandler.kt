package confirm

import app.exchange.ui.SendViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

/** A confirmation tap; [kind] selects the screen ([target]). */
class ConfirmHandler(private val target: Any, private val kind: Int) : Function<Any, Completable> {
    /**
     * Kind 7 (app.exchange.ui.SendViewModel): the screen shows loading (until the confirmation ends) and the chosen fee
     * option is asked for, which opens its screen.
     */
    override fun apply(tap: Any): Completable = Completable.fromAction {
        val model = target as SendViewModel
        model.loadingState.accept(true)
        model.feeOptionEvent.consumer.accept(tap)
    }
}
