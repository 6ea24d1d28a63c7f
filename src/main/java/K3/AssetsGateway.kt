package K3

import Er.HttpModule
import app.assets.api.AssetsApi
import app.factories.ApiSettingsProvider
import app.gateway.DataStoreGateway
import app.runtime.Clock
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The assets API of app.di9.AppModuleProvider's sub-graph, made by the graph's shared Retrofit
 * (Fd.RetrofitHttpProvider); it holds the other inputs the graph hands it.
 */
class AssetsGateway(
    val module: HttpModule,
    val apiSettingsProvider: ApiSettingsProvider,
    val dataStoreGatewayProvider: Provider<DataStoreGateway>,
    val clockProvider: Provider<Clock>,
    val retrofitProvider: Provider<*>,
) : Factory<AssetsApi> {

    override fun get(): AssetsApi = (retrofitProvider.get() as Retrofit).create(AssetsApi::class.java)
}
