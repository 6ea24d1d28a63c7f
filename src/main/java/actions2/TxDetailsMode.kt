package actions2

/** A details row's state (loading or shown), under the name the purchase details build their rows by (app.ui.txdetails.PurchaseTxDetailsPm). */
typealias TxDetailsMode = ItemState
