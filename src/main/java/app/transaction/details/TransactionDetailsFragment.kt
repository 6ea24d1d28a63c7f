package app.transaction.details

import app.ui.txdetails.TxDetailsFragment

/** The transaction details screen under the name app.di2.ScreenComponent injects (Java sees no typealias). */
class TransactionDetailsFragment : TxDetailsFragment()
