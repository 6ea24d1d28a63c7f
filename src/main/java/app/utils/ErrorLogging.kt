package app.utils

import timber.log.Timber

/** Logs the error (the alert editor's failed create). */
fun Throwable.logError() = Timber.e(this)
