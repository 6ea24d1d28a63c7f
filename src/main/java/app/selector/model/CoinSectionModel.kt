package app.selector.model

/** One section of the item list dialog: its heading, the line under it and its rows (RowBinder kind 0 binds it). */
class CoinSectionModel(val title: String, val subtitle: String, val items: List<*>)
