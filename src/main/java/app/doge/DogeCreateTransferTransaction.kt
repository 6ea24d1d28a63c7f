package app.doge

/** The Dogecoin send use case (its gateway and fee calculator, as the Dogecoin transaction builder doge.fee.TransactionBuilder reads them) under the name the send router uses. */
typealias DogeCreateTransferTransaction = doge.fee.FeeEstimateInput
