package app.alerts5

/** A row of the transaction details screen, under the name app.transactions.ui.TxDetailsMapper lists its rows by. */
typealias DetailsItem = actions2.TxDetailsItem
