package sessions

/**
 * The signed-in session a screen is opened and restored with (app.exchange.RefreshActionHandler kind 7,
 * app.exchange.LoginActionHandler kind 9); the callers read no member of it.
 */
interface SessionData
