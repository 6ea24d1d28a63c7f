package app.result

/** Why a request failed: the connection dropped, or the API answered with an error carrying [Api.details]. */
sealed class RequestError(message: String? = null) : Exception(message) {
    class ConnectionLost : RequestError()
    class Api(val details: String?) : RequestError(details)
}
