package events

/** A finished load, as app.exchange.LoginActionHandler kind 5 receives it (the selection is then shown ready; common.ConfigState, the float-rate load's result in app.media.LoadingViewFactory kind 1, is one); the caller reads no member of it. */
interface LoadEvent
