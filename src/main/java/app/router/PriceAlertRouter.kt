package app.router

/**
 * The price alert screen's router, handed to its presenters by app.pricealert.PriceAlertScreenFactory. No first-commit
 * line reads a member of it (the screen closes itself through its presenter's events), so it holds none.
 */
class PriceAlertRouter
