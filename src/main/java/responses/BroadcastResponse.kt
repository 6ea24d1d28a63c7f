package responses

/** BroadcastResponse under the name this package's importers use (tron.model.BroadcastResponse). */
typealias BroadcastResponse = tron.model.BroadcastResponse
