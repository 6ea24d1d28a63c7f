package app.criteria

/** BaseTransferCriteria under the name this package's importers use (app.transfer.BaseTransferCriteria). */
typealias BaseTransferCriteria = app.transfer.BaseTransferCriteria
