package app.quoteinput

/** A quote asked for: the pair of asset codes (from, to). */
data class QuoteInput(val pair: Pair<String, String>)
