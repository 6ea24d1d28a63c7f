package combiners

import home.HomeViewModel
import io.reactivex.rxjava3.functions.Function4
import screens.ScreenEvent

/**
 * Joins the session values a flagged screen waits for (app.exchange.LoginActionHandler kind 7): the account, token and
 * hub of [viewModel]'s session and the latest screens; the caller passes [screen] on once all four are known.
 */
class ScreenDataCombiner(
    private val viewModel: HomeViewModel,
    private val screen: ScreenEvent<*>,
) : Function4<Any, Any, Any, Any, Any> {
    override fun apply(account: Any, token: Any, hub: Any, screens: Any): Any = listOf(account, token, hub, screens)
}
