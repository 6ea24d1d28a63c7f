package app.actions

import app.oblato.OblaToViewModel
import io.reactivex.rxjava3.functions.Consumer

/**
 * A dialog button's tap on a screen model ([target]); [kind] picks the screen. Kind 4, the chain-enable dialog
 * (app.oblato.OblaToViewModel, app.cylevan.UiActionFunction kind 4): the tap asks the dialog to close (eventsChannel), as
 * its close button's chain (CloseTransformer) does.
 */
class AlertDetailsPresenter(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(click: Any) = when (kind) {
        4 -> (target as OblaToViewModel).eventsChannel.accept(Unit)
        else -> throw IllegalArgumentException("no dialog tap of kind $kind")
    }
}
