package app.ada

/** The ADA send's criteria under the name the send router (app.text.CriteriaRouter) uses. */
typealias CardanoTransferCriteria = AdaWalletTransferCriteriaEntity
