/*
 * Represents API failures as subtypes of one sealed Throwable, so a when over them can be
 * exhaustive. Only the status-code case carries data, and its message is built from the code and
 * the server's error text.
 */
package api.error

sealed class ApiException2(message: String) : Throwable(message) {

    data class UnsuccessfulStatusCode(val code: Int, val apiMessage: String) :
        ApiException2("Customer.io API server response - code: $code, error message: $apiMessage")

    class NetworkError(message: String) : ApiException2(message)

    class TimeoutError(message: String) : ApiException2(message)

    class ServerError(message: String) : ApiException2(message)

    class ClientError(message: String) : ApiException2(message)

    class ParseError(message: String) : ApiException2(message)
}
