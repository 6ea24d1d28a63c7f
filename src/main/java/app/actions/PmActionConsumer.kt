package app.actions

import app.events.EventsPm
import app.pm.sendValue
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each value of a model's stream to the model; [kind] picks the branch and the target it
 * casts to. Kind 2 (app.core.DispatchFunction kind 1): each event item goes to EventsPm's screen,
 * as app.core.EventHandler kind 1 hands it.
 */
class PmActionConsumer(private val target: Any, private val kind: Int) : Consumer<Any> {

    override fun accept(value: Any) {
        when (kind) {
            2 -> (target as EventsPm).events.sendValue(value as Disposable)
            else -> throw IllegalArgumentException("PmActionConsumer: unknown kind $kind")
        }
    }
}
