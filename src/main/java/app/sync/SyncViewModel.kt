package app.sync

import logging.Logger

/** A sync screen's model: a failed step is logged through [errorReporter] (app.asset2.RefreshErrorHandler maps it to ""). */
open class SyncViewModel {
    val errorReporter = ErrorReporter()

    class ErrorReporter {
        val logger = Logger.instance
    }
}
