package app.mapper

/** ItemMapper under the name this package's importers use (app.mapper2.ItemMapper). */
typealias ItemMapper = app.mapper2.ItemMapper
