package app.transaction.model

/** What a tapped link row of the transaction details asks for, under the name the transaction preview screen takes it by (TxDetailsFragment.onCommand). */
typealias TxDetailsCommand = txdetails.TxDetailsState
