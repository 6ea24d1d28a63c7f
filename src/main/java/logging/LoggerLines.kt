package logging

import timber.log.Timber

// A Logger held as a value (e.g. a push-token source's logger) logs through the same trees as Logger's companion.

/** Logs a debug line. */
fun Logger.debug(message: String?) = Timber.d(message)

/** Logs an error line. */
fun Logger.error(message: String) = Timber.e(message)
