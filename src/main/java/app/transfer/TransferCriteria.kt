package app.transfer

/** A send's criteria, whichever chain's (the send router app.text.CriteriaRouter routes on the concrete kind). */
typealias TransferCriteria = BaseTransferCriteria
