package decoration

/** ItemSpacingDecoration under the name this package's importers use (alert.details.ui.ItemSpacingDecoration). */
typealias ItemSpacingDecoration = alert.details.ui.ItemSpacingDecoration
