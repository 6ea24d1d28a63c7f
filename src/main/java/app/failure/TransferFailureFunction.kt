package app.failure

/** A failed send as its result (fallbacks.ErrorResultFunction), under the name the Dogecoin send's fallback in app.text.CriteriaRouter takes. */
typealias TransferFailureFunction = fallbacks.ErrorResultFunction
