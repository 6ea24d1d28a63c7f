package app.common

/** The scanner's result under the package LtcSyncFunctions (kind 5) imports it from; the class is app.ui2.ScanResult. */
typealias ScanResult = app.ui2.ScanResult
