package app.transfer

/** A send's criteria as app.text.CriteriaRouter routes them: the base of each chain's transfer criteria. */
typealias TransferCriteria = BaseTransferCriteria
