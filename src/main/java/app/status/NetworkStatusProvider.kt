package app.status

/**
 * The network status for the price alert screen, handed to its presenters by app.pricealert.PriceAlertScreenFactory.
 * No first-commit line reads a member of it, so it holds none.
 */
class NetworkStatusProvider
