package app.actions

import app.oblato.OblaToViewModel
import io.reactivex.rxjava3.core.Observable

/**
 * The close button's chain of a screen model ([target]); [kind] picks the screen. Kind 4, the chain-enable dialog
 * (app.oblato.OblaToViewModel): a tap asks the dialog to close (eventsChannel), which dismisses it.
 */
class CloseTransformer(private val target: Any, private val kind: Int) : (Observable<Unit>) -> Observable<*> {

    override fun invoke(clicks: Observable<Unit>): Observable<*> = when (kind) {
        4 -> clicks.doOnNext { (target as OblaToViewModel).eventsChannel.accept(Unit) }
        else -> throw IllegalArgumentException("no close chain of kind $kind")
    }
}
