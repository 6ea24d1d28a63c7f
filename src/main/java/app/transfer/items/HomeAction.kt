package app.transfer.items

/** What an action card of the main card list (ActionCardItem) does when its button is tapped. */
enum class HomeAction { OPEN, OPEN_MINIATURE, SHOW }
