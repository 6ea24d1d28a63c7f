package app.singleton

/**
 * The wallet backend's Basic-auth credentials, sent by AuthHeaderInterceptor on every request.
 * They come from the settings wallet.api.username and wallet.api.password (system properties).
 */
class ApiConfig(val username: String, val password: String) {
    companion object {
        @JvmStatic
        fun fromSettings(): ApiConfig =
            ApiConfig(System.getProperty("wallet.api.username", ""), System.getProperty("wallet.api.password", ""))
    }
}
