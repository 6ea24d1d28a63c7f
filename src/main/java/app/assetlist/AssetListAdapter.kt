package app.assetlist

/** AssetListAdapter under the name this package's importers use (app.assetlist.adapter.AssetListAdapter). */
typealias AssetListAdapter = app.assetlist.adapter.AssetListAdapter
