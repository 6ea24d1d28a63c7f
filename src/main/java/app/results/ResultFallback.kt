package app.results

/** A failed send as its result (fallbacks.ErrorResultFunction), under the name the TON send's fallback in app.text.CriteriaRouter takes. */
typealias ResultFallback = fallbacks.ErrorResultFunction
