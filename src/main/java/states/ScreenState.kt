package states

/** A loading screen's state (app.exchange.LoginActionHandler kind 5 sets Ready once the load came). */
sealed class ScreenState {
    /** Loaded: the screen shows what it loaded. */
    object Ready : ScreenState()
}
