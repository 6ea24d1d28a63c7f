package injection

import io.noone.androidwallet.App
import zg.MarketComponent
import zg.MarketFragment

/** Makes the Market tab's component from the app's root component. */
class ComponentFactory(private val fragment: MarketFragment, private val kind: Int) : () -> MarketComponent {

    override fun invoke(): MarketComponent = MarketComponent(App.appComponent)
}
