package app.gateway

import app.analytics.AmountCallback
import tx.Closeables
import javax.inject.Provider

/** The price alert editor's analytics binding (app.rx4.ScreenStateProvider's configProvider): the root's price alert tracker. */
class GatewayFactory(
    module: Closeables,
    builderType: Provider<*>,
    private val trackerProvider: Provider<out AmountCallback>,
) : dagger.internal.Factory<AmountCallback> {
    override fun get(): AmountCallback = trackerProvider.get()
}
