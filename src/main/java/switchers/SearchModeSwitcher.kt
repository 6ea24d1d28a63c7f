package switchers

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import zg.MarketPresenter

/** Leaving the search empties its text, so the whole list shows again; the mode goes on to the screen. */
class SearchModeSwitcher(private val presenter: MarketPresenter, private val kind: Int) : Function<Boolean, Single<Boolean>> {

    override fun apply(active: Boolean): Single<Boolean> {
        if (!active) presenter.searchText.text.accept("")
        return Single.just(active)
    }
}
