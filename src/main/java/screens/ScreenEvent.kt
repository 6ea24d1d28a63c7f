package screens

/**
 * A screen the app was asked to open (a push, a deep link), with what it carries: [payload] is the parsed event, if
 * any (app.exchange.RefreshActionHandler kind 1 dispatches it), and [needsRefresh] asks to open it only once the
 * session's account, token and hub are known (app.exchange.LoginActionHandler kind 7).
 */
interface ScreenEvent<out T> {
    val payload: T?
    val needsRefresh: Boolean
}
