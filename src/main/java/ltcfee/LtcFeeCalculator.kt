package ltcfee

/** LtcFeeCalculator under the name this package's importers use (app.errors.LtcFeeCalculator). */
typealias LtcFeeCalculator = app.errors.LtcFeeCalculator
