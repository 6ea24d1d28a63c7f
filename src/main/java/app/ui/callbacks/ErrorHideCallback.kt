package app.ui.callbacks

import app.exchange.ui.NewExchangeFragment
import app.utils.domain.SimpleErrorModel
import io.reactivex.rxjava3.functions.Consumer

/** Hides a screen's error line on its model's command: kind 5 is the swap screen's bottom error. */
class ErrorHideCallback(private val fragment: Any, private val kind: Int) : Consumer<Unit> {
    override fun accept(value: Unit) {
        when (kind) {
            5 -> (fragment as NewExchangeFragment).showBottomError(SimpleErrorModel(false))
        }
    }
}
