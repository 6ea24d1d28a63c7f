package app.solana.tx

/** The Solana transaction builder (blockhash, instructions, signer, serialize) under the name app.adapters.WalletAdapter uses. */
typealias TransactionBuilder = solana.transaction.TransactionBuilder
