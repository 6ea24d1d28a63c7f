package app.history

/**
 * Where the history screen was opened from: an asset's screen (filtered to its wallet), a wallet's
 * own screen (its transactions only, no filters), or the History tab of the main screen.
 */
enum class EntryPoint {
    ASSET,
    WALLET,
    HISTORY,
}
