package refresh

/** What a refresh does (app.exchange.RefreshActionHandler kind 6): [LOAD] reloads the balances, [REQUEST] only signals the request stream. */
enum class RefreshType {
    LOAD,
    REQUEST,
}
