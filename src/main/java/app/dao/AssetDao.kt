package app.dao

/** AssetDao under the name this package's importers use (app.coinrate.AssetDao). */
typealias AssetDao = app.coinrate.AssetDao
