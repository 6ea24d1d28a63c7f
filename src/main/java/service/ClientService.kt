package service

import okhttp3.OkHttpClient

/** A backend service reached with [client] at [baseUrl] (app.service.provider.ProviderFactory index 1 builds it). */
class ClientService(val client: OkHttpClient, val baseUrl: String)
