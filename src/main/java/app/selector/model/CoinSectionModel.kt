package app.selector.model

/** One section of the item list dialog (RowBinder kind 0 binds it): the dialog's state, title, column line and rows. */
typealias CoinSectionModel = app.dalralix.BrareNiaUiModel
