package errors

import app.api.ApiError
import app.api.ErrorMapper
import com.google.gson.Gson
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The backend client's error handling: a response with a failure status is not handed on; its
 * body is read as an ApiError (status = the HTTP status, details = the request URL, message = the
 * body's message, or the body itself when it is no error object) and thrown as the exception the
 * ErrorMapper gives for it (an app.api.ApiException2, an IOException, so Retrofit passes it on).
 */
class ErrorHandler(private val errorMapper: ErrorMapper) : Interceptor {
    private val gson = Gson()

    /** The app's analytics (app.cylevan.ViewActionMapper kind 2 logs the asset list's search through it). */
    val firebase: app.analytics.AnalyticsHolderL get() = app.analytics.AnalyticsHolderL(io.noone.androidwallet.App.appComponent.analyticsTracker)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (response.isSuccessful) return response
        val text = response.use { it.body?.string().orEmpty() }
        val body = try {
            gson.fromJson(text, ApiError::class.java)
        } catch (e: JsonParseException) {
            null
        }
        val error = ApiError(
            key = body?.key,
            errorName = body?.errorName,
            message = body?.message ?: text,
            code = body?.code,
            status = response.code,
            details = request.url.toString(),
        )
        throw errorMapper.mapError(error.key.orEmpty(), error)
    }
}
