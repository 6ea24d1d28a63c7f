package app.ui.cards

/** The loading card's stand-in whose placeholder block pulses (app.ltc.address.TaskProvider kind 5): app.ui.PlaceholderItemView. */
typealias SkeletonCardView = app.ui.PlaceholderItemView
