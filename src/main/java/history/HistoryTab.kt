package history

/** The tabs of the history screen. */
enum class HistoryTab {
    MAIN,
}
