package app.fee.model

/** The fee model under the package LtcSyncLambdas (kind 4) imports it from; the class is app.alerts2.Fee. */
typealias Fee = app.alerts2.Fee
