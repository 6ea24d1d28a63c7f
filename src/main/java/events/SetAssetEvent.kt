package events

/** SetAssetEvent under the name this package's importers use (assetevents.SetAssetEvent). */
typealias SetAssetEvent = assetevents.SetAssetEvent
