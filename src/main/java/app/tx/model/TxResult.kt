package app.tx.model

import solana.transaction.TransactionBuilder

/** A signed Solana transaction ready to submit, and its signature once the network took it (app.di2.DomainSuffixRules). */
data class TxResult(val transaction: TransactionBuilder, val signature: String? = null)
