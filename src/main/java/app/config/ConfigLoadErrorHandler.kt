package app.config

import io.reactivex.rxjava3.functions.Consumer

/**
 * Error consumer for the save-click stream; because errors end that stream, it ends silently.
 */
internal object ConfigLoadErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // Errors are ignored.
    }
}
