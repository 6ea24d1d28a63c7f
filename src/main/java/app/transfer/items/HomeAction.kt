package app.transfer.items

/** What a main-screen action card's button does ([ActionCardItem]); the card's pulse is staggered by it (ProgressViewHolder). */
enum class HomeAction { OPEN, OPEN_MINIATURE, SHOW }
