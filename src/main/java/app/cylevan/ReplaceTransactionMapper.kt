package app.cylevan

/** Maps the replace-transaction screen's data (made new for each ReplaceTransactionViewModel; it has no dependencies). */
class ReplaceTransactionMapper
