package app.events

/**
 * A signal that carries no data: app.cardano.DispatchingFunction kind 12 answers each one with the
 * stored account. No first-commit line reads a member of it, so it holds none.
 */
class SignalEvent
