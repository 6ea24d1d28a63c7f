package app.errors

import java.io.IOException

/**
 * A call to the backend's proxy answered without the data the caller needs: [message] is the
 * server's error text if any, [code] says which kind of answer was missing (6: no transaction
 * hash after a broadcast, 7: no result field).
 */
open class ApiException(message: String? = null, val code: Int = 0) : IOException(message ?: "")
