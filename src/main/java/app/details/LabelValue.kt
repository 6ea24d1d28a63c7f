package app.details

/** One row of a details screen: a label and its value (app.fee.FeeViewBinder's default kind shows it). */
data class LabelValue(val label: String, val value: String)
