package app.receipt.criteria

/** The Bitcoin Cash send's criteria under the name the send router (app.text.CriteriaRouter) matches its branch by. */
typealias ReceiptTransferCriteria = app.bch.BchTransferCriteriaEntity
