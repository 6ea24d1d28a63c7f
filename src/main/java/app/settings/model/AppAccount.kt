package app.settings.model

/**
 * The stored account that app.cardano.DispatchingFunction emits for each signal (kind 12) and pairs
 * with the alert settings (kind 13). No first-commit line reads a member of it, so it holds none.
 */
class AppAccount
