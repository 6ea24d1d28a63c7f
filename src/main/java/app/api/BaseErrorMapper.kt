/*
 * Base for error mappers that turn a failed network Result into an ApiError or an ErrorResult.
 * Both use the URL of the response's request and the result's code.
 */
package app.api

import errors.ApiError
import network.Result
import org.json.JSONObject

abstract class BaseErrorMapper(
    val throwableMapper: ErrorMapper
) : ErrorResultMapper {

    companion object {
        @JvmStatic
        fun getStringOrEmpty(key: String, jsonObject: JSONObject): String {
            // A missing key gives an empty string instead of the exception getString would throw.
            return if (jsonObject.has(key)) jsonObject.getString(key) else ""
        }
    }

    override fun toApiError(cause: Result): ApiError {
        val requestUrl = cause.response.request.url
        val code = cause.code
        val message = cause.message
        return ApiError(code, message, requestUrl)
    }

    override fun toErrorResult(cause: Result): ErrorResult {
        return ErrorResult(cause.response.request.url, cause.code)
    }
}
