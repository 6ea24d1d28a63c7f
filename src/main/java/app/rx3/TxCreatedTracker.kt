package app.rx3

import app.analytics.AnalyticsParams

/**
 * Reports a created transaction: the sent asset's analytics parameters, the amount, its fiat value and the hash
 * (SendTxCreatedTracker).
 */
typealias TxCreatedTracker = (AnalyticsParams, String, String, String) -> Unit
