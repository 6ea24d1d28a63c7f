package app.mappers

/** ErrorStateMapper under the name this package's importers use (rxutil.ErrorStateMapper). */
typealias ErrorStateMapper = rxutil.ErrorStateMapper
