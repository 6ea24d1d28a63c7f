package approval

/** ApproveResponseMapper under the name this package's importers use (app.mapping.ApproveResponseMapper). */
typealias ApproveResponseMapper = app.mapping.ApproveResponseMapper
