package app.bundle

/** CollectionUtils under the name this package's importers use (app.shimmer.CollectionUtils). */
typealias CollectionUtils = app.shimmer.CollectionUtils
