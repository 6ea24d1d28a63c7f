package app.doge

/** The Dogecoin send's holder of the gateway and fee calculator (doge.fee.FeeEstimateInput) under the name app.text.CriteriaRouter uses. */
typealias DogeCreateTransferTransaction = doge.fee.FeeEstimateInput
