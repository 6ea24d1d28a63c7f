package app.price

/** What the main screen's TransitionFunction gives for a price that is not shown yet. */
class PricePlaceholder
