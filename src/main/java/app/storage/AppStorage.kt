package app.storage

/** AppStorage under the name this package's importers use (storage.AppStorage). */
typealias AppStorage = storage.AppStorage
