package app.actions

/** The speed-up warning's model: either of its buttons closes it. */
class TrackedNavigateAction : NavigateAction()
