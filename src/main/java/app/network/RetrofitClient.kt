package app.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Creates the Retrofit services of the wallet backend (node proxies /proxy/<chain>/ and the other
 * routes) on the base URL of the setting wallet.proxy.url (NetworkModule.walletBaseUrl()).
 */
class RetrofitClient(client: OkHttpClient) {
    private val retrofit: Retrofit = NetworkModule().provideRetrofit(client)

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
