package filter

/** The category of an activity filter: which chips and rows a [FilterParameterData] feeds. */
enum class FilterParameterType {
    WALLET,
    DATE,
    ACTION,
}
