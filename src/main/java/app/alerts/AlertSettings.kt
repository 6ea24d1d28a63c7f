package app.alerts

/**
 * An alert's settings, paired with the account by app.cardano.DispatchingFunction kind 13. No
 * first-commit line reads a member of it, so it holds none.
 */
class AlertSettings
