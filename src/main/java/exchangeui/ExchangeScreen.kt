package exchangeui

import app.component3.AppComponent
import registry.InstanceRegistry

/**
 * The DEX exchange screen's graphs (app.component3.AppComponent), one per screen that holds one: the screens it
 * opens (app.balance3.ExchangeDetailsDexFragment) take theirs from the nearest screen above them by findParent.
 * No screen registers one yet: no line of the first commit makes the DEX graph (app.component3.AppComponentImpl).
 */
object ExchangeScreen {
    val components = InstanceRegistry<AppComponent>()
}
