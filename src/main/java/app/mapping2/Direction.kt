package app.mapping2

/** The two address chains of an HD wallet: IN = receive (external) addresses, OUT = change (internal) addresses. */
enum class Direction {
    IN,
    OUT
}
