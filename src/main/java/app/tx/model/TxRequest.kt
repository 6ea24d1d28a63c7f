package app.tx.model

/** The transfer a transaction was built for: the wallet it is sent from (app.di2.DomainSuffixRules keeps it with the submitted result). */
data class TxRequest(val walletId: String)
