package app.defaults

/** A failed send as its result (fallbacks.ErrorResultFunction), under the name the ERC-20 send's fallback in app.text.CriteriaRouter takes. */
typealias DefaultResultFunction = fallbacks.ErrorResultFunction
