package app.approve

/** The asset rules under the name the first commit's config sync imports: app.mapping.ApproveResponseMapper. */
typealias ApproveResponseMapper = app.mapping.ApproveResponseMapper
