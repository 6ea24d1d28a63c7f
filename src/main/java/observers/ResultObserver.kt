package observers

import routes.MarketRoute
import ui.fragment.FragmentParentResolver
import zg.MarketFragment

/** Where a picked market leads is asked of the screens that hold the tab (the main screen opens it). */
class ResultObserver(private val fragment: MarketFragment, private val kind: Int) : (MarketRoute) -> Unit {

    override fun invoke(route: MarketRoute) {
        FragmentParentResolver(fragment).dispatch(route)
    }
}
