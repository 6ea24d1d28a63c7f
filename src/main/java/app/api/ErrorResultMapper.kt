package app.api

import errors.ApiError
import network.Result

/** Turns a failed backend call's answer into the app's error values (BaseErrorMapper). */
interface ErrorResultMapper {
    fun toApiError(cause: Result): ApiError

    fun toErrorResult(cause: Result): ErrorResult
}
