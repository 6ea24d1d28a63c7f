package listeners

import base.emitEmpty
import io.reactivex.rxjava3.functions.Consumer
import zg.MarketPresenter

/** When the search closes, the screen clears its field and puts the keyboard away. */
class SearchStateConsumer(private val presenter: MarketPresenter, private val kind: Int) : Consumer<Boolean> {

    override fun accept(active: Boolean) {
        if (!active) presenter.clearSignal.emitEmpty()
    }
}
