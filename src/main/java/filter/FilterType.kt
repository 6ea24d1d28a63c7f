package filter

/**
 * The kinds of transaction the history's action filter offers, in the order of their labels
 * (FilterActionParameterData.getLabelRes): sent, received, exchanged, other (purchases).
 */
enum class FilterType {
    SEND,
    RECEIVE,
    EXCHANGE,
    BUY,
}
