package util

/** The fee status checks under the name app.fee.TextColorBinder imports (app.fee.StatusLabelFormatter). */
typealias StatusUtils = app.fee.StatusLabelFormatter
