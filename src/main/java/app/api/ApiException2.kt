/*
 * IOException that records the response code and request URL of a failed API call, and prints both
 * under a fixed header after the usual stack trace.
 */
package app.api

import java.io.IOException
import java.io.PrintStream
import java.io.PrintWriter

/**
 * A null message becomes an empty string, so the message is never null.
 */
open class ApiException2(
    open val responseCode: Int?,
    message: String?,
    open val requestUrl: String?
) : IOException(message ?: "") {

    /**
     * Both overloads are final. A subclass can override responseCode or requestUrl to change the
     * printed values, but not the layout.
     */
    final override fun printStackTrace(s: PrintStream) {
        super.printStackTrace(s)
        s.println("=== ApiError Stack Trace Info ===")
        s.println("requestUrl: $requestUrl")
        s.println("responseCode: $responseCode")
    }

    final override fun printStackTrace(s: PrintWriter) {
        super.printStackTrace(s)
        s.println("=== ApiError Stack Trace Info ===")
        s.println("requestUrl: $requestUrl")
        s.println("responseCode: $responseCode")
    }

    /** [responseCode] and [requestUrl] under the names app.relay.socket.ErrorReporter reports them by. */
    val statusCode get() = responseCode
    val url get() = requestUrl
}
