package navigation

/** Asks the screen to open [url] (actions.ExchangeViewModel.openUrlEvent). */
data class OpenUrl(val url: String)
