package values

/** The handlers registered for a [types.ValueType] (crashlytics.TransportComponent.registerComponent puts the default one). */
class ValueHandlers {
    /** The handler a value kind gets when none other is registered. */
    class DefaultHandler
}
