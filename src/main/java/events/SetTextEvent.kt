package events

/** SetTextEvent under the name this package's importers use (feature.support.SetTextEvent). */
typealias SetTextEvent = feature.support.SetTextEvent
