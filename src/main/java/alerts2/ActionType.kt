package alerts2

/** The action a header row of the alert screens offers next to its titles (HeaderRvModel); NONE: no action. */
enum class ActionType {
    NONE,
}
