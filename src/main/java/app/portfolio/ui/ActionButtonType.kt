package app.portfolio.ui

/**
 * The action buttons of a wallet's details screen.
 */
enum class ActionButtonType {
    SEND,
    RECEIVE,
    TRADE,
    STAKE,
}
