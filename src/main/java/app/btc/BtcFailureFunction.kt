package app.btc

/** The Bitcoin send's fallback (app.text.CriteriaRouter): an error of the send becomes a failed result. */
typealias BtcFailureFunction = fallbacks.ErrorResultFunction
