package app.common

/** A failed send as its result (fallbacks.ErrorResultFunction), under the name the Cardano send's fallback in app.text.CriteriaRouter takes. */
typealias ErrorResultFunction = fallbacks.ErrorResultFunction
