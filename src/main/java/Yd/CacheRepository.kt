package Yd

/** CacheRepository under the name this package's importers use (app.api3.CacheRepository). */
typealias CacheRepository = app.api3.CacheRepository
