package app.recover

/** A failed send as its result (fallbacks.ErrorResultFunction), under the name the Bitcoin Cash send's fallback in app.text.CriteriaRouter takes. */
typealias RecoverFunction = fallbacks.ErrorResultFunction
