package app.text

/** The dialog texts' source, under the name the purchase details model takes it by (app.ui.txdetails.PurchaseTxDetailsPm). */
typealias SyncDependencies = DialogTextProvider
