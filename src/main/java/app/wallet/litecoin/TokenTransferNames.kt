package app.wallet.litecoin

import app.transaction.TransactionType
import solana.data.SolanaTransfer

/** A token transfer's hash, time and type under the names LitecoinClassResolver reads when it builds SolanaTokenTransaction rows. */
val SolanaTransfer.TokenTransfer.transferId: String get() = transactionHash
val SolanaTransfer.TokenTransfer.blockTime: Long get() = timestamp
val SolanaTransfer.TokenTransfer.token: TransactionType get() = type
