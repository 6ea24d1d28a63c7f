package clicks

import app.exchange.ui.SendViewModel
import app.swap2.SwapViewModel
import io.reactivex.rxjava3.functions.Consumer
import app.exchange3.SelectorType
import me.dmdev.rxpm.Command

/** A tap of a screen; [kind] selects the screen ([target]). */
class ClickHandler(private val target: Any, private val kind: Int) : Consumer<Any> {
    override fun accept(click: Any) {
        when (kind) {
            // The buy screen's model: a buy click starts the purchase of what the form holds; none held, nothing starts.
            4 -> (target as SwapViewModel).let { vm -> vm.buyInput.value?.value?.let { vm.swapService.buy(it) } }
            // app.exchange.ui.SendViewModel: the coin selector opens for the tapped row's side.
            6 -> (target as SendViewModel).let { @Suppress("UNCHECKED_CAST") (it.optionRelay as Command<Any>).accept(it.pickerOf(click as SelectorType)) }
            else -> throw IllegalArgumentException("ClickHandler: unknown kind $kind")
        }
    }
}
