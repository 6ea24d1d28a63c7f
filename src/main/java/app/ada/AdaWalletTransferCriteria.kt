package app.ada

/** The ADA send criteria under the name app.balance2.CardanoRatesMapper imports (as CardanoTxResultMapper reads them). */
typealias AdaWalletTransferCriteria = AdaWalletTransferCriteriaEntity
