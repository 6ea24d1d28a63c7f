/*
 * Maps a throwable to a user-facing string by its type: API errors get one message, network,
 * unknown-host and connect failures share another, and everything else gets a generic one.
 */
package app.errors3

import android.content.Context
import app.api.ApiException2 as ApiException
import app.connection.NetworkError
import java.net.ConnectException
import java.net.UnknownHostException

open class ErrorMessageProvider(val context: Context) {
    open fun toMessage(error: Throwable): String {
        return when {
            // Branches are checked in order, so the first match wins.
            error is ApiException -> context.getString(2131951902)
            error is NetworkError || error is UnknownHostException || error is ConnectException -> context.getString(2131951906)
            else -> context.getString(2131951890)
        }
    }
}
