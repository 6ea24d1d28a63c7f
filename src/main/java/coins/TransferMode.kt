package coins

/** The kind of transfers a history page shows (the history's action filter). */
typealias TransferMode = filter.FilterType
