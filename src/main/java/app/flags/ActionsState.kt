package app.flags

/**
 * Which of the asset screen's three actions (Send, Buy, Swap) are on, under the name AssetsViewModel gives it; the
 * class is app.trading.AvailabilityState, which the asset screen's chart row reads.
 */
typealias ActionsState = app.trading.AvailabilityState
