package app.ada

/** The ADA send's criteria (AdaWalletTransferCriteriaEntity) under the name app.text.CriteriaRouter uses. */
typealias CardanoTransferCriteria = AdaWalletTransferCriteriaEntity
