package app.tokens

/** A token row: its [symbol], shown through [formatter] ([title], app.ltc.address.TaskProvider kind 1). */
class TokenItemModel(val symbol: String, val formatter: TokenSymbolFormatter) {
    val title = lazy(app.ltc.address.TaskProvider(this, 1))
}

/** A token symbol's text: the symbol followed by [suffix] (none: the symbol alone). */
class TokenSymbolFormatter {
    fun format(symbol: String, suffix: String): String = symbol + suffix
}
