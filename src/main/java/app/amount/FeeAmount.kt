package app.amount

/** The fee amount under the name this package's importers use (app.fee4.FeeAmount). */
typealias FeeAmount = app.fee4.FeeAmount
