package app.api

/**
 * The wallet backend's service that app.provider3.ServiceProvider (kind 1) builds over its own Retrofit client
 * (kotlinx-serialization JSON, unknown fields skipped, app.recurring.ResponseAdapterFactory). No line of the code
 * calls one of its endpoints, so it declares none.
 */
interface ApiService
