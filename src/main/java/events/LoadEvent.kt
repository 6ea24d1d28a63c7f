package events

/** A finished load, as app.exchange.LoginActionHandler kind 5 receives it (the selection is then shown ready); the caller reads no member of it. */
interface LoadEvent
