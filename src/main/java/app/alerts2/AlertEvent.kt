package app.alerts2

/** A value handed on as an event; its receiver unwraps [value] (app.exchange.details.MappingFunction kind 1). */
class AlertEvent(val value: Any)
