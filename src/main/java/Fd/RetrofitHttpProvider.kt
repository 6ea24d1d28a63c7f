package Fd

import Er.HttpModule
import app.gateway.DataStoreGateway
import app.network.NetworkModule
import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The Retrofit of app.di9.AppModuleProvider's sub-graph (its kind 3): the wallet backend's, over the app's
 * network module (base URL, auth header and error mapping as the root's).
 */
class RetrofitHttpProvider(
    val module: HttpModule,
    val dataStoreGatewayProvider: Provider<DataStoreGateway>,
    val kind: Int,
) : Factory<Retrofit> {

    override fun get(): Retrofit = NetworkModule().let { it.provideRetrofit(it.provideOkHttpClient()) }
}
