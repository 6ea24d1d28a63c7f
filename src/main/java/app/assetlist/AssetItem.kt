package app.assetlist

/** AssetItem under the name this package's importers use (app.models.AssetItem). */
typealias AssetItem = app.models.AssetItem
