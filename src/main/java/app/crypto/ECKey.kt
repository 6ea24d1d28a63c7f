package app.crypto

/** ECKey under the name this package's importers use (keys.ECKey). */
typealias ECKey = keys.ECKey
