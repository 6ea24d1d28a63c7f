/*
 * Supplies an ActionBase chosen by category. Each get() asks the injected providers for a gateway
 * and a category, then maps the category to one action. Only ROOT passes the gateway on, to a
 * NetworkCheckAction.
 */
package app.device.factory

import app.actions.ActionBase
import app.actions.AnalyticsNavigateAction
import app.actions.NavigateAction
import app.actions.NavigateOnlyAction
import app.actions.NetworkCheckAction
import app.actions.ScreenOpenAction
import app.actions.TrackedNavigateAction
import app.core.ActionDispatcher
import javax.inject.Provider as c_2
import category.Category
import javax.inject.Provider as a_2
import gateway.DeviceGateway

internal class GatewayProvider(
    private val module: ActionDispatcher?,
    private val gatewayProvider: a_2<DeviceGateway>,
    private val typeProvider: c_2<Category>,
) : c_2<ActionBase> {

    override fun get(): ActionBase {

        // The gateway is requested on every call, even when the chosen action does not use it.
        val gateway = gatewayProvider.get()
        val type = typeProvider.get()

        // This when has no else branch, so adding a Category value breaks compilation until that
        // value is mapped here.
        return when (type) {
            Category.ROOT -> NetworkCheckAction(gateway)
            Category.LOCKSCREEN -> NavigateOnlyAction()
            // FEED, LOGIN, KV and PROFILE all map to AnalyticsNavigateAction.
            Category.FEED -> AnalyticsNavigateAction()
            Category.LOGIN -> AnalyticsNavigateAction()
            Category.KV -> AnalyticsNavigateAction()
            Category.PROFILE -> AnalyticsNavigateAction()
            Category.NOTIFICATION -> ScreenOpenAction()
            Category.SearchResult -> TrackedNavigateAction()
            Category.KASSA -> NavigateAction()
        }
    }
}
