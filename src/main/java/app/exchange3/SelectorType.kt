package app.exchange3

/** Which side of the exchange screen a selector or an input row is for: the asset sent or the asset received. */
enum class SelectorType {
    SEND,
    GET,
}
