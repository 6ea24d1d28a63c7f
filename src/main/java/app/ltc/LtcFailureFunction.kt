package app.ltc

/** A failed send as its result (fallbacks.ErrorResultFunction), under the name the Litecoin send's fallback in app.text.CriteriaRouter takes. */
typealias LtcFailureFunction = fallbacks.ErrorResultFunction
