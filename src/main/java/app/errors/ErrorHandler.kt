package app.errors

import logging.Logger

/**
 * Handles a failure that a stream of a screen's model ends with: it is logged, and the model goes on
 * (the swap screens' models, app.jalveno.SwapViewModel; the litecoin sync's failure branch).
 */
open class ErrorHandler {
    open operator fun invoke(error: Throwable) {
        Logger.e(error)
    }
}
