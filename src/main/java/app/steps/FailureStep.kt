package app.steps

/** A failed send as its result (fallbacks.ErrorResultFunction), under the name the XRP send's fallback in app.text.CriteriaRouter takes. */
typealias FailureStep = fallbacks.ErrorResultFunction
