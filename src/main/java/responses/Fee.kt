package responses

/** Fee under the name this package's importers use (tron.model.Fee). */
typealias Fee = tron.model.Fee
