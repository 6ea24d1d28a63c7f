package items

/** A transaction details row (actions2.TxDetailsItem), under the name the purchase details list their rows by. */
typealias DetailsItem = actions2.TxDetailsItem
