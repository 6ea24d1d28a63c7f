package app.dalnelia

/**
 * What a card of the main screen's list asks for when it is clicked.
 */
enum class DalneLiaAction { ADD_WALLETS }
