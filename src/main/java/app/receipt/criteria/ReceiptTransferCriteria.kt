package app.receipt.criteria

/** The Bitcoin Cash send's criteria (app.bch.BchTransferCriteriaEntity) under the name app.text.CriteriaRouter's BCH branch uses. */
typealias ReceiptTransferCriteria = app.bch.BchTransferCriteriaEntity
