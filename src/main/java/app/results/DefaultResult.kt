package app.results

/**
 * The result given back in place of a failure (app.cardano.DispatchingFunction kind 5 returns its
 * stored one for any throwable). No first-commit line reads a member of it, so it holds none.
 */
class DefaultResult
