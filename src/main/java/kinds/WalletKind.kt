package kinds

/**
 * Where app.alerts3.WalletFactory makes the alert screen's graph: under the scope the screen's host registered for it
 * ([SCREEN], ordinal 0) or under the root graph ([APP], ordinal 1).
 */
enum class WalletKind {
    SCREEN,
    APP,
}
