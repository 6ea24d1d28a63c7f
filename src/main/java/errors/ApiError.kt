package errors

import okhttp3.HttpUrl

/** A failed backend call: its HTTP status code, message and the request's URL (app.api.BaseErrorMapper.toApiError). */
data class ApiError(val code: Int, val message: String?, val requestUrl: HttpUrl)
