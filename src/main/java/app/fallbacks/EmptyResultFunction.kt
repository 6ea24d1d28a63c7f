package app.fallbacks

/** The jetton send's fallback (app.text.CriteriaRouter): an error of the send becomes a failed result. */
typealias EmptyResultFunction = fallbacks.ErrorResultFunction
