package app.action

/** A screen step a presentation model hands to its screen's navigator (app.navigation.ConsumerFunction). */
data class Action(val category: Category)
