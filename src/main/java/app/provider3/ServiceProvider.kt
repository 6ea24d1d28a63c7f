/*
 * One factory class serves two bindings: the constructor used sets kind and decides which module
 * and provider are kept, and get branches on kind. Kind 0 turns the injected Retrofit into a
 * WalletApi; any other kind builds its own Retrofit around the injected OkHttpClient and returns
 * an ApiService.
 */
package app.provider3

import app.api.ApiService
import wallet.api.WalletApi
import app.network.NetworkModule
import app.recurring.ResponseAdapterFactory
import app.wallet.WalletModule
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class ServiceProvider : Factory<Any> {
    // 0 creates the wallet API from a Retrofit instance, 1 builds the API service client
    val kind: Int
    val module: Any
    /**
     * Typed loosely so both constructors can share the field; get casts the result to the type its
     * kind expects, and a different type throws ClassCastException.
     */
    val provider: Provider<*>

    constructor(module: WalletModule, retrofitProvider: Provider<Retrofit>) {
        kind = 0
        this.module = module
        provider = retrofitProvider
    }

    constructor(httpClientProvider: Provider<OkHttpClient>, module: NetworkModule) {
        kind = 1
        provider = httpClientProvider
        this.module = module
    }

    override fun get(): Any {
        when (kind) {
            0 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(WalletApi::class.java)
            }
            else -> {
                val httpClient = provider.get() as OkHttpClient
                // Response fields that the models do not declare are skipped rather than failing
                // decoding.
                val json = Json {
                    ignoreUnknownKeys = true
                }
                // A new Retrofit instance is built on every call, with the wallet base URL, the
                // custom call adapter factory and JSON conversion.
                return Retrofit.Builder()
                    .baseUrl(NetworkModule.walletBaseUrl())
                    .client(httpClient)
                    .addCallAdapterFactory(ResponseAdapterFactory())
                    .addConverterFactory(json.asConverterFactory("application/json; charset=UTF8".toMediaType()))
                    .build()
                    .create(ApiService::class.java)
            }
        }
    }
}
