package parsedevents

/** An event parsed from a screen request's payload (app.exchange.RefreshActionHandler kind 1); read as a whole. */
interface ParsedEvent
