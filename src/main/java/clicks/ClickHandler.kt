package clicks

import app.exchange.ui.SendViewModel
import io.reactivex.rxjava3.functions.Consumer
import properties.trigger

/** A tap of a screen; [kind] selects the screen ([target]). */
class ClickHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    /** Kind 6 (app.exchange.ui.SendViewModel): the coin selector opens. */
    override fun accept(click: Any) = trigger((target as SendViewModel).optionRelay)
}
