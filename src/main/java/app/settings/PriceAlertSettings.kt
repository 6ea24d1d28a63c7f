package app.settings

/**
 * The price alert screen's settings, handed to its presenters by app.pricealert.PriceAlertScreenFactory. No first-commit
 * line reads a member of it, so it holds none.
 */
class PriceAlertSettings
