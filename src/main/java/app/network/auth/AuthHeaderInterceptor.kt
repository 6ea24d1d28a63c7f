/*
 * OkHttp interceptor that sets a JSON content type, a Basic authorization header built from the
 * configured credentials, and the session's user agent on every request.
 */
package app.network.auth

import android.util.Base64
import app.singleton.ApiConfig
import app.storage.DescriptorProvider
import okhttp3.Interceptor
import okhttp3.Response

class AuthHeaderInterceptor(
    private val sessionStore: DescriptorProvider,
    private val config: ApiConfig,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Encodes "username:password" as Base64 without line breaks, because a Basic header value
        // must be a single line.
        val basicAuth by lazy {
            val credentials = "${config.username}:${config.password}"
            val encoded = Base64.encodeToString(credentials.toByteArray(), Base64.NO_WRAP)
            "Basic $encoded"
        }

        val userAgentHeader by lazy {
            sessionStore.provideDescriptor().userAgent
        }

        val request = chain.request().newBuilder()
            .header("Content-Type", "application/json; charset=utf-8")
            .header("Authorization", basicAuth)
            .header("User-Agent", userAgentHeader)
            .build()

        return chain.proceed(request)
    }
}
