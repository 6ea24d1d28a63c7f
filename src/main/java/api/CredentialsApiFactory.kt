package api

import app.network.NetworkModule
import okhttp3.OkHttpClient

/** Builds the credentials API on the wallet backend (NetworkModule's base URL) with the given client. */
object CredentialsApiFactory {
    fun provideCredentialsApi(networkModule: NetworkModule, client: OkHttpClient): CredentialsApi =
        networkModule.provideRetrofit(client).create(CredentialsApi::class.java)
}
