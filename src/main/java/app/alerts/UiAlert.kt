package app.alerts

/** An alert as a list shows it; no first-commit line reads a member of it, so it holds none. */
class UiAlert
