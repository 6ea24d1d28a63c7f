package app.backend

import app.inject.Factory
import app.network.JsonConverterFactory
import app.rest.RestClient.RetrofitBuilder
import app.converter.ConverterFactories
import app.auth.AuthConnectApi
import app.json.primitives.JsonMedia
import app.http.HttpClient
import app.http.SolanaDataGateway

class BackendApiFactory : Factory {
    companion object {
        @JvmStatic
        fun createApi(dataGateway: EvmDataGateway, httpClient: HttpClient): AuthConnectApi {
            // The wallet base URL ends with a slash, so relative endpoint paths in AuthConnectApi
            // resolve under it rather than replacing its last segment.
            val b = RetrofitBuilder()
            b.baseUrl("https://api.backend.example/api/wallet/v1/")
            // All API calls go through the passed client, so its interceptors and timeouts apply
            // to every request.
            b.callFactory = httpClient
            val jsonFormat = JsonMedia.jsonFormat
            // This converter is registered before the generic JSON one, so it handles any type it
            // supports first; reordering changes which factory parses responses.
            b.converterFactories.add(ConverterFactories.create(jsonFormat, SolanaDataGateway.MediaTypes.parse("application/json; charset=UTF8")))
            b.addConverterFactory(JsonConverterFactory())
            return b.build().create(AuthConnectApi::class.java)
        }
    }
}
