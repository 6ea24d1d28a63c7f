package app.api

import okhttp3.HttpUrl

/** A failed backend call reduced to its request's URL and HTTP status code (BaseErrorMapper.toErrorResult). */
data class ErrorResult(val url: HttpUrl, val code: Int)
