package app.di4

import alerts.AlertsApi
import app.gateway.AppVersionGateway
import app.wallet.sync.SystemGatewayHolder
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/** The main screen's app version checks (di.providers.PriceAlertsViewModelProvider), over the backend's alerts API; a new one on each get. */
class DaoGatewayProvider(private val retrofitProvider: Provider<Retrofit>) : Factory<Any> {
    override fun get(): Any = SystemGatewayHolder(AppVersionGateway(retrofitProvider.get().create(AlertsApi::class.java)))
}
