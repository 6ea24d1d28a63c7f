package app.fallback

/** A failed send as its result (fallbacks.ErrorResultFunction), under the name the Ethereum send's fallback in app.text.CriteriaRouter takes. */
typealias FallbackFunction = fallbacks.ErrorResultFunction
