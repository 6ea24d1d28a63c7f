/*
 * Builds a Retrofit client for AuthConnectApi. Its calls run through the given OkHttp client
 * against one fixed base URL, and bodies are converted by the shared kotlinx JSON format or by
 * Gson.
 */
package app.backend

import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit.Builder as RetrofitBuilder
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.auth.AuthConnectApi
import app.json.primitives.JsonMedia
import okhttp3.OkHttpClient as HttpClient
import okhttp3.MediaType.Companion.toMediaType

class BackendApiFactory {
    companion object {
        @JvmStatic
        fun createApi(dataGateway: EvmDataGateway, httpClient: HttpClient): AuthConnectApi {
            val b = RetrofitBuilder()
            b.baseUrl("https://api.backend.example/api/wallet/v1/")
            b.callFactory(httpClient)
            val jsonFormat = JsonMedia.jsonFormat
            // This factory goes into the list before Gson is registered, so Retrofit consults the
            // kotlinx converter first for each body type.
            b.converterFactories().add(jsonFormat.asConverterFactory("application/json; charset=UTF8".toMediaType()))
            b.addConverterFactory(GsonConverterFactory.create())
            return b.build().create(AuthConnectApi::class.java)
        }
    }
}
