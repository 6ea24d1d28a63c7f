package details

/** A details screen's rows and whether its button bar shows, under the name the purchase details build it by. */
typealias TxDetailsList = txdetails.TxDetailsDataModel
