package types

/** The kind of a value that a handler map is keyed by (crashlytics.TransportComponent.registerComponent, CrashlyticsComponent.putProvider). */
class ValueType
