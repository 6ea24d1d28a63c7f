package app.network

import app.mapper.ErrorResultMapper
import app.network.auth.AuthHeaderInterceptor
import app.network.auth.UserAgentDescriptorProvider
import app.singleton.ApiConfig
import app.useragent.UserAgentInfo
import errors.ErrorHandler
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The app's network clients: one OkHttpClient and the Retrofit of the wallet backend (its
 * /proxy/<chain>/ node proxies and other routes). The backend's base URL is the setting
 * wallet.proxy.url (a system property), else the production host.
 */
class NetworkModule(private val userAgentInfo: UserAgentInfo = UserAgentInfo(APP_NAME)) {

    /**
     * Every request carries the backend's Basic auth (settings wallet.api.username / wallet.api.password)
     * and the app's User-Agent (AuthHeaderInterceptor); failed calls throw the backend's error
     * (ErrorHandler: an app.api.ApiException2 from ErrorResultMapper).
     */
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthHeaderInterceptor(UserAgentDescriptorProvider(userAgentInfo), ApiConfig.fromSettings()))
        .addInterceptor(ErrorHandler(ErrorResultMapper()))
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    /** Gson bodies and RxJava 3 return types, as the proxy API interfaces declare them. */
    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(walletBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()

    companion object {
        const val DEFAULT_WALLET_BASE_URL = "https://api.wallet.example/"

        /** The app's name in its User-Agent (the app_name string). */
        const val APP_NAME = "Wallet"

        /** Base URL of the wallet backend: the setting wallet.proxy.url, else the production host. */
        @JvmStatic
        fun walletBaseUrl(): String = System.getProperty("wallet.proxy.url") ?: DEFAULT_WALLET_BASE_URL
    }
}
