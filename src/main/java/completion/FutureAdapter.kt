package completion

/** CallbackToFutureAdapter under the name this package's importers use (androidx.concurrent.futures.CallbackToFutureAdapter). */
typealias FutureAdapter = androidx.concurrent.futures.CallbackToFutureAdapter
